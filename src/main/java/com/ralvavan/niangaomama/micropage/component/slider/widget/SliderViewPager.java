/*
 * A ViewPager that turns pages itself every 3 seconds while attached, focused and holding at least
 * two images. A Timer fires AutoTask on its own thread, which posts a runnable to the UI thread
 * that advances one page and moves the Indicator. A finger down stops the timer and schedules a
 * restart 6 seconds later; a finger up restarts it at once. Detaching or losing window focus stops
 * it and drops a pending restart.
 */
package com.ralvavan.niangaomama.micropage.component.slider.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.Timer;
import java.util.TimerTask;

public class SliderViewPager extends ViewPager {

    private static final String LOG_TAG = "CarouselViewPager";
    /**
     * Milliseconds both before the first automatic page change and between changes.
     */
    private static final int TIME = 3000;
    private int currentItem;

    private boolean isStart;

    public boolean isStart() {
        return isStart;
    }

    private java.util.Timer mTimer;
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener = null;

    public SliderViewPager(Context context) {
        this(context, null);
    }

    public SliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            focusChangeListener = new MyWindowFocusChangeListener();
        }
    }

    public void init(SliderViewPager mView, SliderViewPageAdapter adapter) {
        adapter.setup(mView);
    }


    public void setIndicator(Indicator indicator) {
        this.indicator = indicator;
    }

    Indicator indicator;

    /**
     * Same checks as start, but it stops the timer and defers start by twice TIME.
     */
    public void reStart() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        SliderViewPageAdapter mAdapter = null;
        if (adapter instanceof SliderViewPageAdapter) {
            mAdapter = (SliderViewPageAdapter) adapter;
        }
        if (mAdapter == null) {
            return;
        }
        int realCount = mAdapter.getRealCount();
        if (realCount == 0 || realCount == 1) {
            return;
        }
        onStop();
        doReStart();
    }

    private final Runnable restartRunnable = () -> start();

    private void doReStart() {
        // onStop removes only runnable, not this one, so start still runs after 6 s unless the
        // view is detached or loses window focus.
        postDelayed(restartRunnable, 2 * TIME);
    }

    public void start() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        SliderViewPageAdapter mAdapter = null;
        if (adapter instanceof SliderViewPageAdapter) {
            mAdapter = (SliderViewPageAdapter) adapter;
        }
        if (mAdapter == null) {
            return;
        }
        int realCount = mAdapter.getRealCount();
        // With one image, or an empty list that getRealCount reports as 1, there is nothing to
        // rotate and the timer is left alone.
        if (realCount == 0 || realCount == 1) {
            return;
        }
        // Stopping first keeps repeated start calls from running two timers at once.
        onStop();
        doStart();
    }

    private void doStart() {
        isStart = true;
        // A cancelled Timer cannot schedule new tasks, so onStop nulls it and a new one is made
        // here.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new AutoTask(), TIME, TIME);
    }

    private class AutoTask extends TimerTask {
        @Override
        public void run() {
            NLog.info(LOG_TAG, "AutoTask.run()......");
            // The task runs on the timer's thread, so the page change is posted to the view's UI
            // thread.
            post(runnable);
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            changePageView();
        }
    };

    private void changePageView() {

        currentItem = getCurrentItem();
        // Only the last page of the count wraps to 0, which with Integer.MAX_VALUE pages is index
        // Integer.MAX_VALUE - 1. The indicator gets the image index: page 1073741822 with 4 images
        // gives 2.
        if (currentItem == (getAdapter().getCount() - 1)) {
            currentItem = 0;
        } else {
            currentItem++;
        }
        setCurrentItem(currentItem);
        updateIndicator(currentItem % ((SliderViewPageAdapter) getAdapter()).getRealCount());
    }

    public void initIndicator(int realCount) {
        if (indicator != null) {
            indicator.updateCount(realCount);
        }
    }

    public void updateIndicator(int next) {
        if (indicator != null) {
            indicator.updatePosition(next);
        }
    }

    public void onStop() {
        isStart = false;
        // Cancelling the timer and removing any posted page change stops further automatic changes
        // from this timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        removeCallbacks(runnable);
    }

    public void onDestroy() {
        onStop();
    }

    public void onResume() {
        start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger restarts auto-scroll at once, replacing the timer that touch down
        // stopped.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            onResume();
        }
        return super.onTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN passes through here before children get it, so a press on a slide also
        // pauses auto-scroll.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            reStart();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Removing before adding keeps repeated attaches from registering the listener twice;
            // below API 18 it is null and this is skipped.
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
            getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The delayed restart is cancelled too, so it cannot start a timer on a detached view.
        removeCallbacks(restartRunnable);
        onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
        }
    }

    private class MyWindowFocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (hasFocus) {
                start();
            } else {
                removeCallbacks(restartRunnable);
                onStop();
            }
        }
    }


    /**
     * Implemented by PointIndicator and DashIndicator; updateCount gets the real image count and
     * updatePosition an index within it.
     */
    public interface Indicator {

        void updateCount(int realCount);

        void updatePosition(int next);
    }

}
