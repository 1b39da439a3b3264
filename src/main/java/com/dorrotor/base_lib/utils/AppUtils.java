/*
 * Collects app-level helpers. They look up package versions, choose per-package values such as the
 * provider authority, terminal tag, bind label, app ID and tracking name, read the install
 * channel, launch the market, another app and notification settings, check notification permission
 * and compare version strings. Package identity comes from substring checks on the package name. A
 * null context falls back to BaseApplication.appContext only in isNicoboxApp, isBaikeApp and
 * isRalvavanApp. Because one package name can contain another, the selectors depend on the order
 * of their checks.
 */
package com.dorrotor.base_lib.utils;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.leon.channel.helper.ChannelReaderUtil;
import com.dorrotor.base_lib.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppUtils {

    /**
     * Returned by getWxAppId: the first for the nicobox package, the second for every other
     * package.
     */
    public static final String WX_APP_ID_NicoBox = "YOUR_WX_APP_ID_NICOBOX";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static String getAppVersionName(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    public static String getAppVersionName(Context context, String packageName) {
        // A blank package name returns null without a lookup; a package that is not installed also
        // returns null.
        if (StringUtils.isSpace(packageName)) {
            return null;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getAppVersionCode(Context context) {
        return getAppVersionCode(context, context.getPackageName());
    }

    public static int getAppVersionCode(Context context, String packageName) {
        // Returns -1 for a blank package name or one that is not installed.
        if (StringUtils.isSpace(packageName)) {
            return -1;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo == null ? -1 : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getPreferenceAuthority(Context context) {
        // Package checks match by substring, so order matters. The test package
        // "com.ralvavan.niangaomama.test" would otherwise fall through to the main app's
        // authority.
        if (AppUtils.isLivePushApp(context)) {
            return "com.ralvavan.live.push.provider.moduleshare";
        }

        if (AppUtils.isTetsPushApp(context)) {
            return "com.ralvavan.niangaomama.test.provider.moduleshare";
        }

        if (AppUtils.isNicoboxApp(context)) {
            return "com.ralvavan.nicobox.provider.moduleshare";
        }

        if (AppUtils.isBaikeApp(context)) {
            return "com.belrovex.completedictionary.provider.moduleshare";
        }

        // Reached when none of the four checks above match, including for the main app's own
        // package.
        return "com.ralvavan.niangaomama.provider.moduleshare";
    }

    public static String getTerminal(Context context) {
        // At most one suffix is added, because the nicobox check runs first; a match gives the
        // device UUID followed by "_nicobox".
        String terminal = DeviceUtils.getDeviceUuid(context).toString();
        if (isNicoboxApp(context)) {
            return terminal + "_nicobox";
        }
        if (isLivePushApp(context)) {
            return terminal + "_livePushApp";
        }
        return terminal;
    }

    public static String getBindTerminal() {
        if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
            return "nicobox";
        } else {
            return "APP";
        }
    }

    public static String getWxAppId(Context context) {
        if (AppUtils.isNicoboxApp(context)) {
            return WX_APP_ID_NicoBox;
        } else {
            return WX_APP_ID;
        }
    }

    /**
     * 是否是盒子APP
     */
    public static boolean isNicoboxApp(Context context) {
        try {
            if (context == null) {
                context = BaseApplication.appContext;
            }
            // Substring match, so any package name that contains this text counts.
            if (context.getPackageName().contains("com.ralvavan.nicobox")) { //盒子的APP包名
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 是否是百科APP
     */
    public static boolean isBaikeApp(Context context) {
        try {
            if (context == null) {
                context = BaseApplication.appContext;
            }
            if (context.getPackageName().contains("com.belrovex.completedictionary")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 是否是主APP
     */
    public static boolean isRalvavanApp(Context context) {
        try {
            if (context == null) {
                context = BaseApplication.appContext;
            }
            // Also true for the test package, whose name contains this one, which is why
            // getPreferenceAuthority checks the test package first.
            if (context.getPackageName().contains("com.ralvavan.niangaomama")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    //是否是测试包
    public static boolean isTetsPushApp(Context context) {
        try {
            // No null fallback here: a null context throws inside the try and the method returns
            // false; isLivePushApp behaves the same way.
            if (context.getPackageName().contains("com.ralvavan.niangaomama.test")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    //是否是直播推流
    public static boolean isLivePushApp(Context context) {
        try {
            if (context.getPackageName().contains("com.ralvavan.live.push")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getChannel(Context context) {
        String channel = "";
        try {
            // Tried in order: the channel reader on the application context, then the manifest
            // meta-data entry, then "default". An exception, such as a missing meta-data bundle,
            // skips the remaining steps, so the result is whatever was read before it rather than
            // "default".
            channel = ChannelReaderUtil.getChannel(context.getApplicationContext());
            if (TextUtils.isEmpty(channel)) {
                channel = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.growingio.android.GConfig.Channel");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = "default";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 打开应用市场
     */
    public static void goToMarket(Context context) {
        String url = "market://details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Targets one store package first; if nothing there handles the URL, the catch retries
        // without a package so any installed market handler can open it.
        intent.setPackage("com.tencent.android.qqdownloader");
        // NEW_TASK is needed to start an activity from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /***
     * 打开应用市场
     */
    public static void goToCommonMarket(Context context) {
        try {
            String url = "market://details?id=" + context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动微信
     */
    public static void openWeChat(Context context) {
        // Requires that package to be installed: getLaunchIntentForPackage returns null otherwise,
        // and getComponent below would then throw. Only the component is reused; a fresh
        // MAIN/LAUNCHER intent with NEW_TASK is started for it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        Intent intent1 = new Intent(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = intent.getComponent();
        intent1.setComponent(cn);
        context.startActivity(intent1);
    }

    /**
     * 推送通知是否开启
     */
    public static boolean isEnableNotification() {
        // Below API 19 notifications are reported as enabled; from API 24
        // NotificationManagerCompat answers; API 19 to 23 read the app-op state through
        // reflection.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return true;
        }

        if (android.os.Build.VERSION.SDK_INT >= 24) {
            return NotificationManagerCompat.from(BaseApplication.appContext).areNotificationsEnabled();
        }
        AppOpsManager mAppOps = (AppOpsManager) BaseApplication.appContext.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = BaseApplication.appContext.getApplicationInfo();
        String pkg = BaseApplication.appContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by name; the field is static,
            // so the argument to get is ignored. Any reflection failure counts as enabled.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 跳转到设置通知打开页面
     */
    public static void gotoNotificationSetting(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // 不同系统读取的参数名不同，两组都传
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback opens the app's general details settings page for this package.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /*******************************************************************
     * 功    能：比较两个字符串格式的版本号。
     * 参    数：version1 版本号一，version2 版本号二
     * 返 回 值：version1 > version2 值大于零；
                 version1 = version2 值等于零；
     *          version1 < version2 值小于零
     ******************************************************************/

    public static int compareVersion(String version1, String version2) {
        // Null on either side counts as equal.
        if (version1 == null || version2 == null) {
            return 0;
        }
        try {
            if (version1.equals(version2)) {
                return 0;
            }
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            int index = 0;
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;
            while (index < minLen) {
                // Segments are compared as integers, so "1.10" is greater than "1.9"; the loop
                // stops at the first segment that differs.
                diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index]);
                if (diff != 0) {
                    break;
                }
                index++;
            }
            // When the shared segments are equal, any remaining nonzero segment decides: "1.2.1"
            // against "1.2" gives 1, while "1.2" against "1.2.0" gives 0.
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                // Differences are reduced to 1 or -1.
                return diff > 0 ? 1 : -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure such as a non-numeric segment; the plain string
        // comparison can then return any int, not just -1, 0 or 1.
        return version1.compareTo(version2);
    }

    // 统计 APP 名称，神策多项目区分
    public static String getTrackAppName(Context context) {
        // The default name; only the nicobox package gets the other name.
        String appName = "育儿大全APP";

        try {
            if (isNicoboxApp(context)) {
                appName = "年糕盒子APP";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }
}
