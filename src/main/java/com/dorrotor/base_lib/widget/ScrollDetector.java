package com.dorrotor.base_lib.widget;

/**
 * Tells the direction of a scroll. "Up" is the finger moving up, so the content moves on towards
 * its end; "down" the other way.
 */
public class ScrollDetector {

    /** dy as RecyclerView.OnScrollListener.onScrolled gives it. */
    public static boolean isDistanceYScrollUp(int dy) {
        return dy > 0;
    }

    public static boolean isDistanceYScrollDown(int dy) {
        return dy < 0;
    }

    /** The new and the old vertical scroll position of a scrolling view. */
    public static boolean isScrollUp(int t, int oldt) {
        return t > oldt;
    }

    public static boolean isScrollDown(int t, int oldt) {
        return t < oldt;
    }
}
