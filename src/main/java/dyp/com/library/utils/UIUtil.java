package dyp.com.library.utils;

import android.content.Context;

/**
 * UI工具类，负责常用的UI计算
 *
 */

public final class UIUtil {

    /**
     * dip转px
     *
     * @param context 环境
     * @return px值
     */
    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to nearest, e.g. 10.3 dp at density 3 gives 30.9 +
        // 0.5, which becomes 31 px.
        return (int) (dpValue * scale + 0.5);

    }

    /**
     * px转dip
     *
     * @param pxValue px值
     * @return dip值
     */
    public static int px2dip(final Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This is the inverse of dip2px with the same rounding, e.g. 301 px at density 3 gives
        // 100.8, which becomes 100 dp.
        return Float.valueOf((pxValue / scale) + 0.5f).intValue();
    }


    /**
     * 屏幕的宽度
     *
     * @param context 环境
     * @return 宽度
     */

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


}
