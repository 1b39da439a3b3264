/*
 * A text view that notes whether enough of its height has been on screen and then reports one
 * exposure, stamped with an entry time, through ExposureTracker. Each attach resets the state and
 * registers a scroll listener and, on API 18 and above, a window-focus listener. The scroll
 * listener sets isShowHalf once the visible part is tall enough. Losing window focus reports the
 * exposure. Detaching reports it only if no focus loss has already reported it since the last
 * attach or focus gain. Nothing is sent unless setViewData supplied a builder.
 */
package com.dorrotor.base_lib.exposure.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean;
import com.dorrotor.base_lib.exposure.view.contract.ExViewContract;

public class ExTextView extends AppCompatTextView implements ExViewContract {

    /**
     * Always this view. The inner listener classes read the view through this field.
     */
    private View mView = null;
    private Rect mRect = null;
    /**
     * Works as a latch: once the scroll check sets it, it stays true until the next attach.
     * collectViewData reports nothing while it is false.
     */
    private boolean isShowHalf = false;
    /**
     * Supplied from outside through setViewData; while it is null, collectViewData does nothing.
     */
    private MicroPageExposureBean.Builder builder;

    /**
     * window焦点变化监听事件
     */
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener = null;
    private MyScrollChangedListener myScrollChangedListener;

    /**
     * 曝光开始时间
     */
    private long comeInTime = System.currentTimeMillis();

    /**
     * 失去焦点次数
     */
    private int focusChangeNum = 0;

    public ExTextView(Context context) {
        this(context, null);
    }

    public ExTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mView = this;
        mRect = new Rect();
        isShowHalf = false;

        myScrollChangedListener = new MyScrollChangedListener();
        // addOnWindowFocusChangeListener needs API 18. Below that the listener stays null, so
        // exposures are reported only on detach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            focusChangeListener = new MyWindowFocusChangeListener();
        }
    }


    /**
     * 判断元素是否曝光发生变化
     */
    private class MyScrollChangedListener implements
            ViewTreeObserver.OnScrollChangedListener {

        @Override
        public void onScrollChanged() {
            // Skips the check once the latch is set; isShown also requires every ancestor to be
            // visible.
            if (!isShowHalf && null != mView && null != mRect && mView.isShown() && mView.getVisibility() == View.VISIBLE) {
                // getGlobalVisibleRect returns false when the view is fully clipped. If the
                // measured height is 200 and getExposureArea() returns 0.5, more than 100 pixels
                // must be visible to set the latch.
                if (mView.getGlobalVisibleRect(mRect) && mRect.height() > mView.getMeasuredHeight() * ExposureTracker.newInstance().getExposureArea()) {
                    isShowHalf = true;
                }
            }
        }
    }

    @Override
    public void collectViewData() {
        if (null != builder && isShowHalf) {
            ExposureTracker.newInstance().collectViewExposure(comeInTime, builder);
        }
    }

    @Override
    public void setViewData(MicroPageExposureBean.Builder builder) {
        this.builder = builder;
    }

    @Override
    public MicroPageExposureBean.Builder getViewData() {
        return builder;
    }

    @Override
    public long getComeInTime() {
        return comeInTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The state is reset on every attach, so a view that is attached again starts a new
        // exposure with a fresh time and count.
        isShowHalf = false;
        comeInTime = System.currentTimeMillis();
        focusChangeNum = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Removing before adding keeps repeated attaches from registering the same listener
            // twice.
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
            getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        }

        getViewTreeObserver().removeOnScrollChangedListener(myScrollChangedListener);
        getViewTreeObserver().addOnScrollChangedListener(myScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
        }

        getViewTreeObserver().removeOnScrollChangedListener(myScrollChangedListener);

        // A focus loss sets the count to at least 1 and has already reported, so detach skips its
        // own report to avoid sending it twice.
        if (focusChangeNum < 1) {
            collectViewData();
        }
    }

    /**
     * 监听window焦点变化，失去焦点时搜集曝光数据
     */
    private class MyWindowFocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Regaining focus restarts the timer and clears the count, so a later detach can
            // report again.
            if (hasFocus) {
                //获取焦点
                comeInTime = System.currentTimeMillis();
                focusChangeNum = 0;
            } else {
                //失去焦点
                if (null != mView && mView.isShown()) {
                    ++focusChangeNum;
                    collectViewData();
                }
            }
        }
    }
}
