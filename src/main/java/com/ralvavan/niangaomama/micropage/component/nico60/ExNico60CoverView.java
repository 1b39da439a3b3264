/*
 * Adds exposure tracking to the 60-second cover view by watching scrolls and window focus through
 * the view tree observer. It marks the view as seen once enough of its height is on screen, then
 * reports one exposure together with the time the current visit began. Attaching starts a visit
 * and registers both listeners. Gaining focus restarts the timing and rechecks visibility, while
 * losing focus or detaching reports through collectViewData. The exposure builder must be set with
 * setViewData before that point, or nothing is reported.
 */
package com.ralvavan.niangaomama.micropage.component.nico60;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean;
import com.dorrotor.base_lib.exposure.view.contract.ExViewContract;

public class ExNico60CoverView extends Nico60CoverView implements ExViewContract{
    /**
     * Self-reference the inner listener classes use to query visibility and size.
     */
    private View mView = null;
    /**
     * Reused buffer for getGlobalVisibleRect, so scroll callbacks allocate no new Rect.
     */
    private Rect mRect = null;
    private boolean isShowHalf = false;
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener = null;
    /**
     * Start of the current visit in milliseconds, passed along with every report.
     */
    private long comeInTime = System.currentTimeMillis();
    private MicroPageExposureBean.Builder builder = null;
    private MyScrollChangedListener myScrollChangedListener;
    public ExNico60CoverView(Context context) {
        this(context, null);
    }

    public ExNico60CoverView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExNico60CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mView = this;
        mRect = new Rect();
        isShowHalf = false;

        myScrollChangedListener = new MyScrollChangedListener();
        // The window-focus listener API exists only from API 18, so the listener is created, added
        // and removed only behind this same check; below that it stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            focusChangeListener = new MyWindowFocusChangeListener();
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
    public void collectViewData() {
        // Silent unless exposure data was set and the view passed the visibility threshold since
        // the last attach or return to the foreground.
        if (builder != null && isShowHalf) {
            ExposureTracker.newInstance().collectViewExposure(comeInTime ,builder);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A fresh attach is a new visit, so the view must pass the threshold again before it can
        // be reported.
        isShowHalf = false;
        comeInTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Removing before adding keeps a repeated attach from registering the same listener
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
        // Both listeners are removed before the final report, so no further callback can flip the
        // flag for a view that has left the window.
        getViewTreeObserver().removeOnScrollChangedListener(myScrollChangedListener);
        collectViewData();
    }

    private class MyWindowFocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            //回到前台, 重置进入时间
            if (hasFocus) {
                comeInTime = System.currentTimeMillis();
                // Rechecks visibility at once, so a view already on screen counts without waiting
                // for a scroll.
                myScrollChangedListener.onScrollChanged();
            } else {
                //切换到后台, 采集数据
                if (mView != null && mView.isShown()) {
                    collectViewData();
                    // Clearing the flag after reporting stops a later detach from reporting the
                    // same visit again; the next foreground visit must qualify anew.
                    isShowHalf = false;
                }
            }
        }
    }

    private class MyScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onScrollChanged() {
            //view 可见区域高度超过自身高度的曝光比例即为可见
            if (!isShowHalf && mView != null && mRect != null) {
                // Once isShowHalf is true it stays true until the next attach or background report. Example: if the
                // tracker returned 0.5, a 400px tall view needs more than 200 visible px.
                if (mView.isShown() && mView.getVisibility() == View.VISIBLE && mView.getGlobalVisibleRect(mRect)
                        && mRect.height() > mView.getMeasuredHeight() * ExposureTracker.newInstance().getExposureArea()) {
                    isShowHalf = true;
                }
            }
        }
    }
}
