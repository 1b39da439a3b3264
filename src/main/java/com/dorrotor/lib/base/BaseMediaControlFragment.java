/*
 * Base fragment that pauses or releases the video manager's current video view as the fragment is
 * marked not visible to the user, hidden, stopped or destroyed. Pausing and view teardown act only
 * when that view sits inside this fragment's view tree, which isInView checks by walking up its
 * parents. onDestroy releases the current view without that check.
 */
package com.dorrotor.lib.base;

import android.view.View;
import android.view.ViewParent;

import com.dorrotor.base_lib.base.BaseStatusFragment;
import com.dorrotor.base_lib.utils.nlog.NLog;

import dyp.com.library.manager.NicoVideoManager;
import dyp.com.library.view.BaseVideoView;

//如果想实现ViewPager 1--> N ，despose,切换，不可见时的视频退出，暂停等销毁操作，需要下面的生命周期涉及
public class BaseMediaControlFragment extends BaseStatusFragment {

    /**
     * Log tag used by the lifecycle logging below; it is a mutable static, so changing it affects
     * every instance.
     */
    public static String tag = "BaseMediaControlFragment";

    @Override
    public View getContainerView() {
        return null;
    }

    @Override
    public Runnable getRetryAction() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        NLog.info(tag, "setUserVisibleHint, isVisibleToUser =" + isVisibleToUser);
        // Only the hide direction acts here; becoming visible does not resume playback.
        if(!isVisibleToUser){
            pauseVideoIfNeed();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        NLog.info(tag, "onHiddenChanged, onHiddenChanged =" + hidden);
        if(hidden){
            pauseVideoIfNeed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NLog.info(tag, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        NLog.info(tag, "onStop");
        pauseVideoIfNeed();
    }


    /**
     * 暂停 Fragment内的视频播放
     */
    public void pauseVideoIfNeed(){
        // Works on the manager's current video view only when it lies in this fragment's view.
        BaseVideoView baseVideoView = NicoVideoManager.newInstance().getCurrentVideoView();
        if(baseVideoView != null && baseVideoView.isPlaying() && isInView(baseVideoView)){
            baseVideoView.pauseVideo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the manager's current view only when it lies in this fragment's view, so a
        // pager tearing down an off-screen page leaves the shown page's video playing.
        BaseVideoView baseVideoView = NicoVideoManager.newInstance().getCurrentVideoView();
        if(baseVideoView != null && isInView(baseVideoView)){
            baseVideoView.release();
        }
    }

    /**
     * Checks ancestors only, not the view itself, so a video view that is the fragment's root
     * returns false. If getView() is null, no non-null parent can equal it and the result is also
     * false.
     */
    private boolean isInView(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == getView()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onDestroyView there is no isInView check here, so whatever view the manager
        // currently holds is released, wherever it lives.
        BaseVideoView baseVideoView = NicoVideoManager.newInstance().getCurrentVideoView();
        if(baseVideoView != null){
            baseVideoView.release();
        }
    }
}
