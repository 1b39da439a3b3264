/*
 * Base for image tags: it holds the child views that subclasses look up, loads the outer animation
 * once, and loops it on outerIcon2 while isShow is true. show starts the loop only once. clearAnim
 * sets isShow to false and clears both icons, so the next animation end stops the loop. Subclasses
 * must assign outerIcon1 and outerIcon2 before setVisible or clearAnim runs.
 */
package com.dorrotor.base_lib.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ThreadUtils;

public abstract class TagView extends RelativeLayout {
    public TextView textview;
    public RelativeLayout rlTag;
    public ImageView brandIcon, outerIcon1, outerIcon2;
    public ImageView viewPointer;
    public ImageView ivMall, ivDelete;
    public Animation outerAnimation1;


    abstract public void initListener(TagEventListener itemListener);
    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerAnimation1 = AnimationUtils.loadAnimation(context, R.anim.base_post_outer_anim);
    }

    public final void clearAnim() {
        isShow = false;
        outerIcon1.clearAnimation();
        outerIcon2.clearAnimation();
    }


    /**
     * Each call replaces the listener on the one shared animation. Each time the animation ends
     * while isShow holds, it is reset and restarted on outerIcon2 after 10 ms on the main handler,
     * whichever view was passed first.
     */
    public final void startBlackAnimation1(ImageView imageView) {
        outerAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShow) return;
                ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageView.clearAnimation();
                        outerAnimation1.reset();
                        startBlackAnimation1(outerIcon2);
                    }
                }, 10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageView.clearAnimation();
        imageView.startAnimation(outerAnimation1);
    }

    /**
     * Clearing first sets isShow to false, so show does not return early and the loop starts
     * again.
     */
    protected final void setVisible() {
        clearAnim();
        show();
    }
    public boolean isShow = false;

    public void show() {
        if (isShow) {
            return;
        }
        isShow = true;
        startBlackAnimation1(outerIcon2);
    }
}
