package com.dorrotor.base_lib.utils;

import android.os.SystemClock;

/**
 * Tells a second tap that follows the last one too closely.
 */
public class DoubleClickUtil {

    private static final long MIN_INTERVAL = 1000L;

    private static long lastClickTime;

    /**
     * True when the previous tap was less than a second ago; otherwise records this tap.
     */
    public static boolean doubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
