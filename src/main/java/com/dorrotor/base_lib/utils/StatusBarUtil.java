/*
 * Switches the status bar between dark and light icons and sets its color on stock Android and on
 * MIUI and Flyme, and also offers helpers for the soft keyboard and for bar heights. Vendor
 * support is probed at runtime by reflection. The static block looks up optional members once, and
 * later calls use whatever it found, while the MIUI and Flyme methods reflect on each call and
 * return false when the members are absent. statusBarLightMode tries MIUI, then Flyme, then the
 * API 23 flag, and returns a code that statusBarLightMode(Activity, int) can replay later without
 * probing again. Reflection failures are swallowed or printed, never thrown.
 */
package com.dorrotor.base_lib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.ColorUtils;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {

    public static String tag = "StatusBarUtil";

    static {
        // Runs before the field declarations below. This works only because those fields have no
        // initializers; giving any of them one would overwrite the value found here. Each lookup
        // is independent, so a missing member just leaves its field null or 0.
        try {
            Method systemUiVisibility = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
            mSetStatusBarColorIcon = systemUiVisibility;
        } catch (NoSuchMethodException e) {
        }

        try {
            Method systemUiVisibility = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
            mSetStatusBarDarkIcon = systemUiVisibility;
        } catch (NoSuchMethodException e) {
        }

        try {
            Field statusBarColor = WindowManager.LayoutParams.class.getField("statusBarColor");
            mStatusBarColorFiled = statusBarColor;
        } catch (NoSuchFieldException e) {
        }

        try {
            // getInt(null) reads a static field. If the constant is absent the flag stays 0, and
            // setStatusBarDarkIcon(View, boolean) then leaves the flags unchanged, since OR with 0
            // and AND with ~0 change nothing.
            int flag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
            SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = flag;
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private static Method mSetStatusBarColorIcon;
    private static Method mSetStatusBarDarkIcon;
    /**
     * Reflected statusBarColor field of the window LayoutParams; when it is null,
     * setStatusBarColor(Window, int) does nothing.
     */
    private static Field mStatusBarColorFiled;
    private static int SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

    /***

     * 已知系统类型时，设置状态栏黑色字体图标，

     * 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android

     *

     * @param activity
     *

     * @return 1:MIUUI 2:Flyme 3:android6.0

     */

    public static int statusBarLightMode(Activity activity) {

        // Stays 0 when the SDK is below 19, or when both vendor calls fail and the SDK is below
        // 23.
        int result = 0;

        if (Build.VERSION.SDK_INT >= 19) {

            // Order matters: the MIUI and Flyme calls double as detection, each returning false on
            // other systems, so the stock flag is used only when neither vendor hook worked.
            if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {

                result = 1;

            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {

                result = 2;

            } else if (android.os.Build.VERSION.SDK_INT >= 23) {

                // Replaces every existing system UI flag with just these two, so the layout also
                // extends under the status bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                result = 3;

            }

        }

        return result;

    }

    /***

     * 已知系统类型时，设置状态栏黑色字体图标，

     * 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android

     *

     * @param dialog
     *

     * @return 1:MIUUI 2:Flyme 3:android6.0

     */

    public static int statusBarLightMode(Dialog dialog) {

        // Same probing order and return codes as the Activity overload, applied to the dialog's
        // window.
        int result = 0;

        if (Build.VERSION.SDK_INT >= 19) {

            if (MIUISetStatusBarLightMode(dialog.getWindow(), true)) {

                result = 1;

            } else if (FlymeSetStatusBarLightMode(dialog.getWindow(), true)) {

                result = 2;

            } else if (android.os.Build.VERSION.SDK_INT >= 23) {

                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                result = 3;

            }

        }

        return result;

    }

    /***

     * 对应{@link #statusBarLightMode(Activity activity)}设置

     *

     * @param activity

     * @param type     {@link #statusBarLightMode(Activity activity)}的返回值

     */

    public static void statusBarLightMode(Activity activity, int type) {

        // Reapplies a code from statusBarLightMode without probing. Type 3 is not rechecked
        // against the SDK level, and any other value, including 0, changes nothing.
        if (type == 1) {

            MIUISetStatusBarLightMode(activity.getWindow(), true);

        } else if (type == 2) {

            FlymeSetStatusBarLightMode(activity.getWindow(), true);

        } else if (type == 3) {

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }

    }

    /**

     * 设置状态栏图标为深色和魅族特定的文字风格

     * 可以用来判断是否为Flyme用户

     *

     * @param window 需要设置的窗口

     * @param dark   是否把状态栏文字及图标颜色设置为深色

     * @return boolean 成功执行返回true

     */

    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {

        boolean result = false;

        if (window != null) {

            try {

                WindowManager.LayoutParams lp = window.getAttributes();

                // Reads the static bit and the per-window meizuFlags field. Where either is
                // missing, getDeclaredField throws and the method returns false, which is what
                // lets callers treat true as a Flyme check.
                Field darkFlag = WindowManager.LayoutParams.class

                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");

                Field meizuFlags = WindowManager.LayoutParams.class

                        .getDeclaredField("meizuFlags");

                darkFlag.setAccessible(true);

                meizuFlags.setAccessible(true);

                int bit = darkFlag.getInt(null);

                int value = meizuFlags.getInt(lp);

                // Sets or clears only that bit, keeping the other Meizu flags.
                if (dark) {

                    value |= bit;

                } else {

                    value &= ~bit;

                }

                meizuFlags.setInt(lp, value);

                // Needed because the reflected write only changes the LayoutParams object, not the
                // window itself.
                window.setAttributes(lp);

                result = true;

            } catch (Exception e) {

            }

        }

        return result;

    }

    /**

     * 设置状态栏字体图标为深色，需要MIUIV6以上

     *

     * @param window 需要设置的窗口

     * @param dark   是否把状态栏字体及图标颜色设置为深色

     * @return boolean 成功执行返回true

     */

    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {

        boolean result = false;

        if (window != null) {

            Class clazz = window.getClass();

            try {

                int darkModeFlag = 0;

                // Class.forName fails on systems without this class, and the catch turns that into
                // a false result.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");

                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);

                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

                // setExtraFlags takes a value and a mask: (flag, flag) sets the bit and (0, flag)
                // clears it, leaving other extra flags untouched.
                if (dark) {

                    //状态栏亮色且黑色字体

                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);

                } else {

                    //清除黑色字体

                    extraFlagField.invoke(window, 0, darkModeFlag);

                }

                result = true;

            } catch (Exception e) {

            }

        }

        return result;

    }

    /**
     * 改变状态栏的样式，黑字或者白字。
     *
     * @param activity
     */

    public static void changeStateBarStyle(Activity activity) {

        // Below API 21 nothing happens. A code of 0 means dark icons could not be applied, so the
        // bar gets base_black363; any other code means dark icons are on, and base_whiteFFF is
        // used.
        if (Build.VERSION.SDK_INT >= 21) {

            int flag = statusBarLightMode(activity);

            if (flag == 0) {

                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.base_black363));

            } else {

                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.base_whiteFFF));

            }

        }

    }

    /**
     * 设置状态栏字体黑色
     *
     * @param activity
     */
    public static void changeBlackText(Activity activity) {

        View decorView = activity.getWindow().getDecorView();

        // Overwrites all system UI flags with only the light status bar flag, clearing any layout
        // flags set earlier; there is no SDK check here.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    /**
     * 状态栏黑色字体,底色不同
     *
     * @param activity
     * @param isDark   true--黑色字体
     */

    public static void setStatusBarDarkFont(Activity activity, boolean isDark) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Starting flags; below API 21 this value is applied as is.
            int systemUi = 256;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                if (isDark) {

                    // Both colors passed to blendARGB are 0, so either ratio yields 0 and both
                    // branches set a fully transparent bar color.
                    activity.getWindow().setStatusBarColor(ColorUtils.blendARGB(0, 0x00000000, 0));

                } else {

                    activity.getWindow().setStatusBarColor(ColorUtils.blendARGB(0, 0x00000000, 1f));

                }

                // Layout flags, plus the light status bar flag on API 23 and up when isDark; the
                // result replaces the decor view's flags below.
                systemUi = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, isDark);

            } else {

                NLog.log(tag, "系统小于5.0");

            }

            activity.getWindow().getDecorView().setSystemUiVisibility(systemUi);

        }

        // The vendor calls run after, and independently of, the SDK branch, so on MIUI or Flyme
        // both the stock flag and the vendor flag may be set. Passing isDark also clears the
        // vendor flag when it is false.
        if (DeviceUtils.isMIUI6Later()) {

            NLog.log(tag, "小米系统");

            StatusBarUtil.MIUISetStatusBarLightMode(activity.getWindow(), isDark);

        }

        if (DeviceUtils.isFlymeOS4Later()) {

            StatusBarUtil.setStatusBarDarkIcon(activity, isDark);

        }

    }

    /**
     * 状态栏黑色字体
     *
     * @param originSystemUi 原来的SYSTEM_UI_FLAG值
     * @param isDark         true--黑色字体
     * @return 返回修改后的SYSTEM_UI_FLAG值
     */

    public static int setStatusBarDarkFont(int originSystemUi, boolean isDark) {

        // Only adds the bit, never removes it. When isDark is false or the SDK is below 23, the
        // input comes back unchanged, so an existing light flag survives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isDark) {

            originSystemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        }

        return originSystemUi;

    }
    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputFromWindow(Context context, View view) {
        // A null manager is skipped; view must be non-null because its window token is read.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * 显示键盘
     *
     * @param context
     * @param view
     */
    public static void showSoftInputFormWindow(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(view, 0);

    }

    /**
     * 设置状态栏图标为深色或者白色
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        // Passes fix = true, so when the Flyme Activity method was not found, the window-based
        // fallback is used.
        setStatusBarDarkIcon(activity, dark, true);
    }

    /**
     * 修改魅族状态栏字体颜色 Flyme 4.0
     */
    private static boolean changeMeizuFlag(WindowManager.LayoutParams winParams, String flagName, boolean on) {
        try {
            // Modifies winParams in place and does not call setAttributes, so the change reaches a
            // window only if the caller applies the params. Returns true only when meizuFlags
            // actually changed; errors, including a missing field, are printed and give false.
            Field darkFlag = winParams.getClass().getDeclaredField(flagName);
            darkFlag.setAccessible(true);
            int bit = darkFlag.getInt(winParams);
            Field meizuFlags = winParams.getClass().getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int value = meizuFlags.getInt(winParams);
            int newValue = on ? value | bit : value & (~bit);
            if (value != newValue) {
                meizuFlags.setInt(winParams, newValue);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setStatusBarDarkIcon(View decor, boolean on) {
        int flag = decor.getSystemUiVisibility();
        int lastValue;
        if (on) {
            lastValue = flag | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            lastValue = flag & (~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Writes only on a change. For example, turning on a bit that is already set leaves
        // lastValue equal to flag, and the call is skipped.
        if (lastValue != flag) {
            decor.setSystemUiVisibility(lastValue);
        }
    }

    private static void setStatusBarColor(Window window, int color) {
        WindowManager.LayoutParams params = window.getAttributes();
        final Field f = mStatusBarColorFiled;
        if (f != null) {
            try {
                int lastColor = f.getInt(params);
                // Skips the write when the color already matches; otherwise sets the field and
                // pushes the params to the window.
                if (lastColor != color) {
                    mStatusBarColorFiled.set(params, color);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatusBarDarkIcon(Window window, boolean on) {
        // Below API 23 only the Meizu flag on the window's params is changed. From API 23 the
        // stock light flag is toggled, and the bar color is set to 0 through the reflected field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            changeMeizuFlag(window.getAttributes(), "MEIZU_FLAG_DARK_STATUS_BAR_ICON", on);
        } else {
            View decor = window.getDecorView();
            if (decor != null) {
                setStatusBarDarkIcon(decor, on);
                setStatusBarColor(window, 0);
            }
        }
    }

    private static void setStatusBarDarkIcon(Activity activity, boolean on, boolean fix) {
        // Prefers the Activity method found in the static block; fix decides whether to fall back
        // to the window when that method is missing.
        final Method m = mSetStatusBarDarkIcon;
        if (m != null) {
            try {
                m.invoke(activity, on);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fix) {
            setStatusBarDarkIcon(activity.getWindow(), on);
        }
    }

    /**
     * 获取通知栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // 48 px is returned when the system status_bar_height dimension is not found (id 0).
        int result = 48;
        try {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                result = context.getResources().getDimensionPixelSize(id);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取action bar高度
     *
     * @param context
     * @return
     */
    public static int getActionBarHeight(Context context) {
        // 112 px is used when the theme lacks actionBarSize; otherwise the complex dimension is
        // converted to pixels with the display metrics.
        int result = 112;
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            result = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics
                    ());
        }
        return result;
    }


}
