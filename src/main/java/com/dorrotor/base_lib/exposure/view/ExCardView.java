/*
 * Tracks whether a card has been seen, for exposure reporting. A scroll listener latches once
 * enough of the card's height is on screen. The builder is then handed to ExposureTracker when the
 * window loses focus or, failing that, when the card detaches. Each attach resets that state and
 * registers both listeners again; detach removes them.
 */
package com.dorrotor.base_lib.exposure.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean;
import com.dorrotor.base_lib.exposure.view.contract.ExViewContract;

public class ExCardView extends CardView implements ExViewContract {

    private View mView = null;
    private Rect mRect = null;
    /**
     * Latched by the scroll listener when the visible height passes the threshold; after
     * construction, only attach clears it.
     */
    private boolean isShowHalf = false;
    private MyScrollChangedListener myScrollChangedListener;
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener = null;
    private long comeInTime = System.currentTimeMillis();
    private MicroPageExposureBean.Builder builder = null;
    /**
     * Nonzero once a focus loss has handled the current span, which stops the next detach from
     * reporting the same span a second time.
     */
    private int focusChangeNum = 0;

    public ExCardView(Context context) {
        this(context, null);
    }

    public ExCardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mView = this;
        mRect = new Rect();
        isShowHalf = false;
        myScrollChangedListener = new MyScrollChangedListener();
        // OnWindowFocusChangeListener exists only from API 18; below that the field stays null and
        // only detach can report.
        if (Build.VERSION.SDK_INT >= 18) {
            focusChangeListener = new MyWindowFocusChangeListener();
        }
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
        if (builder != null && isShowHalf) {
            ExposureTracker.newInstance().collectViewExposure(comeInTime, builder);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isShowHalf = false;
        comeInTime = System.currentTimeMillis();
        focusChangeNum = 0;
        if (Build.VERSION.SDK_INT >= 18) {
            // Removing first keeps a single registration if attach runs twice without a detach in
            // between.
            this.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
            this.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        }
        this.getViewTreeObserver().removeOnScrollChangedListener(myScrollChangedListener);
        this.getViewTreeObserver().addOnScrollChangedListener(myScrollChangedListener);
        if (builder != null) {
            ExposureTracker.newInstance().debugExposureAddNumView(this, builder);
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
        // detach must report it.
        if (focusChangeNum < 1) {//处理部分特殊情况下onWindowFocusChanged不回调的漏网之鱼
            collectViewData();
        }
    }

    private class MyWindowFocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (hasFocus) {
                // Focus gain starts a new span and lets the next detach report again; the
                // visibility latch is left as it was.
                comeInTime =System.currentTimeMillis();
                focusChangeNum = 0;
                if (builder != null) {
                    ExposureTracker.newInstance().debugExposureAddNumView(mView, builder);
                }
            } else {
                //退后台的时候，依然在页面静止不动，没有走过itemview的glone滚动监听，只能在此收集曝光
                if (mView != null && mView.isShown()) {
                    // Counted even when collectViewData reports nothing, so the later detach skips
                    // this span.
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
                // Once latched, scrolls are ignored until the next attach.
                return;
            }
            if (mView != null && mRect != null && mView.isShown() && mView.getVisibility() == VISIBLE
                    && mView.getGlobalVisibleRect(mRect)) {
                // Example: a measured height of 400 with an exposure area of 0.5 needs more than
                // 200 visible pixels; exactly 200 does not latch.
                if (mRect.height() > mView.getMeasuredHeight() * ExposureTracker.newInstance().getExposureArea()) {
                    isShowHalf = true;
                }
            } else {
                //view一开始就没显示，消失不管
            }
        }
    }
}
