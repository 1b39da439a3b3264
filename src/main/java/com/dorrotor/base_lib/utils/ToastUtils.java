/*
 * Shows toasts from any thread by posting to the UI thread, either near the bottom raised by a
 * pixel offset or centered, and picks a random like caption. The bottom overloads all funnel into
 * the private toast(text, offset, duration), which builds the toast from the application context.
 */
package com.dorrotor.base_lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.dorrotor.base_lib.base.BaseApplication;

import java.util.Random;

/**
 * toast 提示类
 */
public class ToastUtils {

    /**
     * Pixel offsets computed once at class load from the application context, so
     * BaseApplication.appContext must be set before this class is first used: 65 dp without a
     * bottom tab bar and 100 dp with one.
     */
    public static int NO_BOTTOM_TAB = ScreenUtils.dip2px(BaseApplication.appContext, 65);
    public static int HAS_BOTTOM_TAB = ScreenUtils.dip2px(BaseApplication.appContext, 100);

    public static void debugToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
    }

    public static void toast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        toast(BaseApplication.appContext, text, NO_BOTTOM_TAB);
    }

    public static void toast(Context context, String text) {
        toast(context, text, NO_BOTTOM_TAB);
    }

    public static void toastLong(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        toast(text, NO_BOTTOM_TAB, Toast.LENGTH_LONG);
    }

    public static void toast(Context context, final String text, final int offset) {
        toast(text, offset, Toast.LENGTH_SHORT);
    }

    /**
     * The checks run inside the posted Runnable on the UI thread. Text over 256 * 1024 = 262144
     * chars is dropped, and the toast is placed bottom-center, raised by offset pixels. The
     * context passed to the public overload is not used.
     */
    private static void toast(final String text, final int offset, final int durationType) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    //限制text的长度
                    if (text.length() > 256 * 1024) {
                        return;
                    }
                    Toast toast = Toast.makeText(BaseApplication.appContext, text, durationType);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same checks as the bottom toast, but centered with no offset.
     */
    public static void toastInCenter(final String text) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    //限制text的长度
                    if (text.length() > 256 * 1024) {
                        return;
                    }
                    Toast toast = Toast.makeText(BaseApplication.appContext, text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private static String[] likeDescs = {"你真有品味", "我也喜欢你", "点赞做个闺蜜吧", "爱你么么哒", "感觉对，赞一个", "爱点赞的麻麻，都是棒棒"};

    public static String getLikeDesc() {
        Random random = new Random();
        // nextInt(6) yields 0 to 5, matching the six entries of likeDescs.
        int i = random.nextInt(6);
        return likeDescs[i];
    }
}
