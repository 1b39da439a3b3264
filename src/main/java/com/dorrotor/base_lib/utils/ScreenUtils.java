/*
 * Reads the display metrics and configuration from a Context's resources to convert dp to pixels
 * and to report screen size, orientation and size class. The overloads without a Context all go
 * through BaseApplication.appContext, so it must be set before they are called.
 */
package com.dorrotor.base_lib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.dorrotor.base_lib.base.BaseApplication;

/**
 * Screen size and dp/px conversion. The forms without a Context read the application's display.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics(BaseApplication.appContext).density;
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (double) dpValue);
    }

    public static int dip2px(Context context, double dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px. The cast truncates toward zero, so negative values do not
        // round the same way.
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int dip2px(double dpValue) {
        return dip2px(BaseApplication.appContext, dpValue);
    }

    public static int dp2px(int dp) {
        return dip2px(BaseApplication.appContext, dp);
    }

    public static int dp2px(float dp) {
        return dip2px(BaseApplication.appContext, dp);
    }

    public static float dp2pxFloat(int dp) {
        // Unlike dp2px, this keeps the fraction: 3 dp at density 2.75 gives 8.25, not 8.
        return dp * getDensity();
    }

    public static int getScreenWidth() {
        return getScreenWidth(BaseApplication.appContext);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(BaseApplication.appContext);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static boolean isLandscape() {
        return BaseApplication.appContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * This is not the negation of isLandscape, because an undefined orientation makes both return
     * false. It also reads the given Context rather than the application's.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * A tablet: the screen size class is large or above.
     */
    public static boolean isPad(Context context) {
        // screenLayout packs several fields, and the mask keeps only the size class. The size
        // constants rise from small to xlarge, so >= LARGE accepts both large and xlarge.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
