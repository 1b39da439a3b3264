/*
 * Base activity that ties the shared video manager to the activity lifecycle. Playback is paused
 * on every stop, and the back key goes to the player first. It returns null for both the
 * multi-status page and the retry action.
 */
package com.dorrotor.lib.base;

import android.view.KeyEvent;
import android.view.View;

import com.dorrotor.base_lib.base.BaseStatusActivity;

import dyp.com.library.manager.NicoVideoManager;

public class BaseMediaControlActivity extends BaseStatusActivity {

    @Override
    public void onStop() {
        super.onStop();
        //页面不可见时(不依赖到播放页面是否隐藏显示，省略if判断)，暂停Activity 内 视频播放：
        NicoVideoManager.newInstance().pauseVideo();
    }

    @Override
    public void onBackPressed() {
        if (NicoVideoManager.newInstance().onKeyDown(KeyEvent.KEYCODE_BACK)) {
            //返回键已被播放器消费，不再退出页面
            return;
        }
        super.onBackPressed();
    }


    @Override
    public View generateMultiStatusPage() {
        return null;
    }

    @Override
    public Runnable getRetryAction() {
        return null;
    }
}
