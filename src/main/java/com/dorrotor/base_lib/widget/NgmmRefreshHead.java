/*
 * A SmartRefresh header with one centred 120x40 dp image view that plays a looping frame animation
 * from onStartAnimator until onFinish. The loop is a Runnable held in the runnable field. It shows
 * the view, plays one pass through MyAnimationDrawable and reposts itself 50 ms after each pass
 * while the field is non-null. onFinish nulls the field, clears the image and hides the view.
 * State changes are only passed on to an optional NicoboxRefreshHead.RefreshStateListener.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.anim.MyAnimationDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class NgmmRefreshHead extends LinearLayout implements RefreshHeader {

    private ImageView imageView;
    /**
     * Only the last constructor sets this. With the other three it stays null, and each use of it
     * is null-checked.
     */
    private NicoboxRefreshHead.RefreshStateListener listener;

    public NgmmRefreshHead(Context context) {
        super(context);
        initView(context);
    }

    public NgmmRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NgmmRefreshHead(Context context,
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NgmmRefreshHead(Context context,
            NicoboxRefreshHead.RefreshStateListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        this.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, ScreenUtils.dip2px(context, 120), ScreenUtils.dip2px(context, 40));
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    private Runnable runnable;

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        // Each call replaces the field. The end callback reposts whatever the field holds at that
        // moment, so clearing it in onFinish ends the loop after the current pass.
        runnable = new Runnable() {
            @Override
            public void run() {
                // The view is made visible again on every pass, because onFinish hides it.
                imageView.setVisibility(VISIBLE);
                MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.base_anim_refresh_header,
                        imageView, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                if (runnable != null) {
                                    NgmmRefreshHead.this.postDelayed(runnable, 50);
                                }
                            }
                        });
            }
        };
        NgmmRefreshHead.this.postDelayed(runnable, 50);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Nulling the field stops the repost chain. Returning 0 lets the layout retract the header
        // with no extra delay.
        runnable = null;
        imageView.setImageDrawable(null);
        imageView.setVisibility(GONE);
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // refreshStart fires only when a pull begins. refreshFinish fires on cancel, on the return
        // to None and also as soon as Refreshing begins.
        switch (newState) {
            case PullDownToRefresh:
                //开始下拉刷新
                if (listener != null) {
                    listener.refreshStart();
                }
                break;
            case PullDownCanceled:
            case None:
            case Refreshing:
                if (listener != null) {
                    listener.refreshFinish();
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
