/*
 * Static helpers that read the Context's resources or window manager to turn dp into pixels,
 * report screen width, height, density and orientation, tell which half of the screen an x
 * coordinate lies in, and detect large screen layouts. ScreenInfo holds one snapshot of the
 * default display's metrics and scales a length by that snapshot's aspect ratio. Nothing is kept
 * between calls; each method reads the current metrics again.
 */
package dyp.com.library.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a non-negative result to the nearest pixel: at
        // density 2.75, 10 dp gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, double dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as the int overload, but in double so fractional dp keep their precision:
        // 1.5 dp at density 3 gives 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5);
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static ScreenInfo getScreenInfo(Context context) {
        ScreenInfo screenInfo = new ScreenInfo();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        screenInfo.width = outMetrics.widthPixels;
        screenInfo.height = outMetrics.heightPixels;
        // densityDpi is the dots-per-inch value, not the scale factor that getScreenDensity
        // returns.
        screenInfo.density = outMetrics.densityDpi;
        return screenInfo;
    }

    //判断出现在右侧液晶区域
    public static boolean isInRight(Context context, int x) {
        int width = getScreenWidth(context);
        // The midpoint uses integer halving: on a 1080 px wide screen it is 540, so x = 540 is
        // neither right nor left.
        return x > width / 2;
    }

    //判断出现在左侧液晶区域
    public static boolean isInLeft(Context context, int x) {
        int width = getScreenWidth(context);
        return x < width / 2;
    }

    /**
     * 获取屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /*
     * @return 当前屏幕的密度
     */
    public static float getScreenDensity(Context cxt) {
        final Resources resources = cxt.getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }

    /**
     * 获取屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPad(Context pContext) {
        if (pContext == null) {
            return false;
        }
        // Masking keeps only the size bits of screenLayout, so the size category compares as a
        // plain number and large and xlarge both pass.
        int screenLayout = pContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        } else {
            return false;
        }
    }

    public static class ScreenInfo {
        public int width;
        public int height;
        public int density;

        public int getDiplayWidth(int displayHeight) {
            // Keeps the snapshot's aspect ratio: with 1080 by 1920 and displayHeight 960, 1080 /
            // 1920 * 960 = 540. If height is 0, the double division gives infinity or NaN, which
            // the cast turns into Integer.MAX_VALUE or 0.
            return (int) (1.0 * width / height * displayHeight);
        }

        public int getDiplayHeight(int displayWidth) {
            // Mirror of getDiplayWidth: with 1080 by 1920 and displayWidth 540, the result is 960.
            return (int) (1.0 * height / width * displayWidth);
        }
    }
}
