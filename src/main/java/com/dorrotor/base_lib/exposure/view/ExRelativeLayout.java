/*
 * Tracks whether a relative layout has been seen, for exposure reporting, and forwards its attach
 * and detach to an optional OnViewAttachWindowListener. A scroll listener latches once enough of
 * its height is on screen. The builder goes to ExposureTracker when the window loses focus or,
 * failing that, on detach. The forwarded callbacks run after the view's own handling, so the
 * attach callback sees reset state and the detach callback runs after any report.
 */
package com.dorrotor.base_lib.exposure.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean;
import com.dorrotor.base_lib.exposure.listener.OnViewAttachWindowListener;
import com.dorrotor.base_lib.exposure.view.contract.ExViewContract;

public class ExRelativeLayout extends RelativeLayout implements ExViewContract {

    private View mView = null;
    private Rect mRect = null;
    private boolean isShowHalf = false;
    private MyScrollChangedListener myScrollChangedListener;
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener = null;
    private long comeInTime = System.currentTimeMillis();
    private MicroPageExposureBean.Builder builder = null;
    /**
     * Optional; when null, attach and detach are not forwarded.
     */
    private OnViewAttachWindowListener onViewAttachWindowListener;
    /**
     * Nonzero after a focus loss has handled the current span, so detach does not report it again.
     */
    private int focusChangeNum = 0;
    public ExRelativeLayout(Context context) {
        this(context, null);
    }

    public ExRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mView = this;
        mRect = new Rect();
        isShowHalf = false;
        myScrollChangedListener = new MyScrollChangedListener();
        if (Build.VERSION.SDK_INT >= 18) {
            // The focus listener needs API 18; older devices report only on detach.
            focusChangeListener = new MyWindowFocusChangeListener();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnViewAttachWindowListener(OnViewAttachWindowListener onViewAttachWindowListener) {
        this.onViewAttachWindowListener = onViewAttachWindowListener;
    }


    @Override
    public void setViewData(MicroPageExposureBean.Builder builder) {
        this.builder = builder;
    }

    @Override
    public MicroPageExposureBean.Builder getViewData() {
        return this.builder;
    }

    @Override
    public long getComeInTime() {
        return comeInTime;
    }

    @Override
    public void collectViewData() {
        // Needs data to be set and the threshold to have been reached since the last attach.
        if (builder != null && isShowHalf) {
            ExposureTracker.newInstance().collectViewExposure(comeInTime, builder);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isShowHalf = false;
        focusChangeNum = 0;
        comeInTime =System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 18) {
            // Remove, then add, so repeated attaches keep a single registration.
            this.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
            this.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        }
        this.getViewTreeObserver().removeOnScrollChangedListener(myScrollChangedListener);
        this.getViewTreeObserver().addOnScrollChangedListener(myScrollChangedListener);
        // Runs only if data was set before attach; if it is set later, this call waits until the
        // next focus gain.
        if (builder != null) {
            ExposureTracker.newInstance().debugExposureAddNumView(this, builder);
        }
        if (onViewAttachWindowListener != null) {
            onViewAttachWindowListener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= 18) {
            this.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
        }
        this.getViewTreeObserver().removeOnScrollChangedListener(myScrollChangedListener);
        // Zero means no focus loss has handled this span since the last attach or focus gain, so
        // detach reports it.
        if (focusChangeNum < 1) {//处理部分特殊情况下onWindowFocusChanged不回调的漏网之鱼
            collectViewData();
        }
        if (onViewAttachWindowListener != null) {
            onViewAttachWindowListener.onDetachedFromWindow();
        }
    }

    private class MyWindowFocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (hasFocus) {
                // Focus gain starts a new span and re-arms the detach report; the latch stays as
                // it was.
                comeInTime =System.currentTimeMillis();
                focusChangeNum = 0;
                if (builder != null) {
                    ExposureTracker.newInstance().debugExposureAddNumView(mView, builder);
                }
            } else {
                //退后台的时候，依然在页面静止不动，没有走过itemview的glone滚动监听，只能在此收集曝光
                if (mView != null && mView.isShown()) {
                    // Counted even when nothing is reported, so the next detach skips this span.
                    focusChangeNum ++;
                    collectViewData();
                } else {
                    //view一开始就没显示，消失不管
                }
            }
        }
    }

    private class MyScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onScrollChanged() {

            if (isShowHalf) {
                // No further rect checks until the next attach.
                return;
            }
            if (mView != null && mRect != null && mView.isShown() && mView.getVisibility() == VISIBLE
                    && mView.getGlobalVisibleRect(mRect)) {
                // Example: a measured height of 500 with an exposure area of 0.5 needs more than
                // 250 visible pixels; exactly 250 does not latch.
                if (mRect.height() > mView.getMeasuredHeight() * ExposureTracker.newInstance().getExposureArea()) {
                    isShowHalf = true;
                }
            } else {
                //view一开始就没显示，消失不管
            }
        }
    }
}
