/*
 * Plays a Lottie animation in a full-screen popup and closes the popup when the animation ends.
 * The layout is inflated once in the constructor, and setAnimation loads the named animation into
 * its view. show creates a new non-focusable popup at the top-left of the anchor's window, starts
 * playback and registers the end listener. Calling show again first dismisses a popup that is
 * still showing.
 */
package com.dorrotor.base_lib.widget.thumbup;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrotor.base_lib.R;

/**
 * 功能描述：播放全屏的lottie动画
 */
public class LottieFullscreenPopWindow {
    private View anchorView;
    private Context mContext;

    private View itemView;
    private LottieAnimationView iv;
    private PopupWindow popupWindow;
    public LottieFullscreenPopWindow(Context context,View anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        // Inflated once with no parent; the same view is placed in every popup that show creates.
        itemView = LayoutInflater.from(context).inflate(R.layout.base_lottie_fullscreen_popup,null,false);
        iv = itemView.findViewById(R.id.iv);
    }
    public LottieFullscreenPopWindow setAnimation(String path){
        iv.setAnimation(path);
        return this;
    }

    public void show() {
                // Because itemView is reused, a popup that is still showing is closed before a new
                // one takes the view.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                popupWindow = new PopupWindow(itemView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, false);
                popupWindow.setTouchable(true);
                // Gravity TOP|LEFT with offsets 0,0 pins the popup to the window's origin.
                popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT,0,0);
                iv.playAnimation();
                iv.addAnimatorListener(listener);

    }
    /**
     * Only onAnimationEnd acts: it dismisses the popup created by the latest show.
     */
    Animator.AnimatorListener  listener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Any exception from dismiss is printed and swallowed rather than thrown.
            try{
                popupWindow.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
}
