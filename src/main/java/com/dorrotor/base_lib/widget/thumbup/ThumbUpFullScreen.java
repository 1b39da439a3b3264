/*
 * Shows a frame-by-frame drawable once in a full-screen popup and dismisses it after a fixed
 * delay. Callers chain setAnimDrawRes and setDuration before show. The resource must be an
 * AnimationDrawable, or the cast in show fails. The dismissal is timed by duration, posted on the
 * anchor view, and is independent of the frame timings.
 */
package com.dorrotor.base_lib.widget.thumbup;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.nlog.NLog;

/**
 * 功能描述：显示全屏的点赞
 */
public class ThumbUpFullScreen {
    private View anchorView;
    private Context mContext;

    private View itemView;
    private ImageView ivThumb;
    private PopupWindow popupWindow;
    /**
     * Both values stay 0 until their setters run; with a duration of 0, the dismissal is posted
     * with no delay.
     */
    int  animDrawRes;
    long duration;
    private AnimationDrawable frameAnimation;
    public ThumbUpFullScreen(Context context,View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        itemView = LayoutInflater.from(context).inflate(R.layout.base_layout_thumbup_full_screen,null,false);
        ivThumb = itemView.findViewById(R.id.iv_thumb);

    }
    public ThumbUpFullScreen setDuration(long duration){
        this.duration = duration;
        return this;
    }
    public ThumbUpFullScreen setAnimDrawRes(int resId){
        animDrawRes = resId;
        return this;

    }
    public void show() {
         popupWindow = new PopupWindow(itemView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT,0,0);
        ivThumb.setImageResource(animDrawRes);
        // The cast requires the resource to be an animation-list drawable.
        frameAnimation = (AnimationDrawable) ivThumb.getDrawable();
        // One-shot: the frames play once and then stop.
        frameAnimation.setOneShot(true);
        frameAnimation.start();
        // Closes after duration milliseconds; for example, 1000 closes after 1 s whether or not
        // the frames have finished.
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(popupWindow!=null){
                    // Any exception from dismiss is logged and swallowed rather than thrown.
                    try{
                        NLog.info("ThumbUpFullScreen", "popupWindow.dismiss()");
                        popupWindow.dismiss();
                    }catch (Exception e){
                        NLog.info("ThumbUpFullScreen", "dismiss发生问题："+e.getMessage());
                    }
                }
            }
        }, duration);
    }
}
