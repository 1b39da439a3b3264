/*
 * Base row for feed-stream entries that autoplay a muted, looping video while the row rests inside
 * a set band of the list. When the row view is an ExRelativeLayout, attaching it to the window
 * registers a scroll listener on the RecyclerView and, from API 18, a window-focus listener;
 * detaching removes both. Both steps are skipped while playUrl is empty. Each listener calls
 * checkCanPlayVideo, which starts or resumes the video only when the row's top lies between
 * topCheckLine and bottomCheckLine. bindView only configures the NicoVideoBuilder for videoView.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.holder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.exposure.listener.OnViewAttachWindowListener;
import com.dorrotor.base_lib.exposure.view.ExRelativeLayout;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamDataBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.lib.video.expand.NicoVideoBuilder;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;

import dyp.com.library.nico.view.NicoVideoView;
import dyp.com.library.view.callback.VideoCallbackAdapter;

public class BaseFeedStreamVideoViewHolder extends BaseFeedStreamViewHolder {
    protected View cover;
    protected TextView tvTime;

    protected NicoVideoView videoView;
    protected NicoVideoBuilder videoBuilder;
    private RecyclerView rv;
    private int topCheckLine;//检测停留在屏幕中的线，如果item还在这个线上面，就不会检测自动播放
    private int bottomCheckLine;//检测停留在屏幕中的线，如果item在这个线下面，就不会检测自动播放
    private int screenHeight;
    /**
     * itemHeight and bottomCheckLine are lazy caches where 0 means not yet measured; addListener
     * resets both so each attach measures again.
     */
    private int itemHeight;

    protected String playUrl;

    private RecyclerView.OnScrollListener onScrollListener;
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;

    public BaseFeedStreamVideoViewHolder(@NonNull View itemView, RecyclerView recyclerView) {
        super(itemView);

        this.rv = recyclerView;
        Context mContext = itemView.getContext();
        topCheckLine = mContext.getResources().getDimensionPixelOffset(R.dimen.library_main_home_recycler_margin_top);
        // screenHeight is the screen height minus a 30dp margin; checkCanPlayVideo derives
        // bottomCheckLine from it.
        screenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(30);
        cover = itemView.findViewById(R.id.cover);

        if(itemView instanceof ExRelativeLayout){
            ((ExRelativeLayout)itemView).setOnViewAttachWindowListener(new OnViewAttachWindowListener() {
                @Override
                public void onAttachedToWindow() {
                    if(TextUtils.isEmpty(playUrl)){
                        return;
                    }
                    addListener();
                }

                @Override
                public void onDetachedFromWindow() {
                    if(TextUtils.isEmpty(playUrl)){
                        return;
                    }
                    clearListener();
                }
            });
        }
    }


    @Override
    public void bindView(FeedStreamDataBean streamBean, FeedStreamItemBean itemBean, MicroFeedStreamAdapter adapter, int dataPosition) {
        initVideoView();
    }

    private void initVideoView() {


        if(videoBuilder == null){
            // The builder is created once per holder from the top activity and reused on later
            // binds, and each bind reapplies the same settings to it.
            videoBuilder = new NicoVideoBuilder(ActivityUtils.getTopActivity());
        }

        videoBuilder
                .videoView(videoView)
                .videoCallback(new VideoCallbackAdapter() {
                    @Override
                    public void onVideoTimeChange(long oldMilli, long newMilli, int progress) {
                        // Shows the gap between the two callback times, newMilli minus oldMilli,
                        // formatted for video.
                        BaseFeedStreamVideoViewHolder.this.tvTime.setText(TimeFormatterUtils.formatMilliTimeForVideo(newMilli-oldMilli));
                    }
                })
                .canFull(false)
                .showLoop(false)
                .isMute(true)
                .autoLoop(true)
                .showControl(false)
                .playBtnRes(R.drawable.free_watch_video_icon_black)
                .playBtnSize(45)
        ;
    }

    private void checkCanPlayVideo(){
        int top = itemView.getTop();

        int bottom = itemView.getBottom();
        // Example: with screenHeight 1830 and a 600px row, bottomCheckLine is 1230; with
        // topCheckLine 100, play starts only when the row's top, measured in its parent, is from
        // 100 to 1230, so the full row height fits above screenHeight.
        if(itemHeight == 0){
            itemHeight = bottom-top;
        }
        if(bottomCheckLine == 0){
            bottomCheckLine = screenHeight - itemHeight;
        }

        if(topCheckLine <= top && top <= bottomCheckLine ){
            startSyncVideo();
        }
    }

    private void startSyncVideo(){
        if(videoView == null){
            return;
        }
        int state = videoView.getCurrentState();
        // states 1, 2 and 3 are already starting or playing
        if(state == 1
                || state == 2
                || state == 3){
            return;
        }
        // State 5 goes to resumeVideo, and every state other than 1, 2, 3 and 5 goes to prepare.
        if(state == 5){
            videoView.resumeVideo();
        }else{
            videoView.prepare();
        }
    }

    private void addListener(){
        // Reset here so that the first check after an attach measures the row again, since its
        // height may differ after rebinding.
        itemHeight = 0;
        bottomCheckLine = 0;
        try {
            if(onScrollListener == null){
                onScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Checks run only once scrolling stops, not on every onScrolled.
                        if(newState == RecyclerView.SCROLL_STATE_IDLE){
                            checkCanPlayVideo();
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                };
            }
            // The same listener instance is reused while the field is set; clearListener nulls it,
            // so the next attach builds a new one.
            rv.addOnScrollListener(onScrollListener);
            // addOnWindowFocusChangeListener exists only from API 18, so older devices rely on the
            // scroll-idle check alone.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                if(focusChangeListener == null){
                    focusChangeListener = hasFocus -> {
                        if(hasFocus){
                            checkCanPlayVideo();
                        }
                    };
                }
                itemView.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
            }
        }catch (Exception e){
            // Failures are printed and swallowed, which leaves the row without autoplay listeners
            // instead of crashing the attach.
            e.printStackTrace();
        }
    }

    private void clearListener(){
        try {
            if(rv != null){
                rv.removeOnScrollListener(onScrollListener);
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                itemView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Cleared in finally, so a failed removal still leaves both fields null for the next
            // addListener.
            onScrollListener = null;
            focusChangeListener = null;
        }
    }
}
