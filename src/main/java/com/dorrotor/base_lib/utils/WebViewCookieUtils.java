/*
 * Fills the X5 WebView cookie store with session and client info for a fixed set of web hosts.
 * initCookie wipes all cookies and writes the same cookie set to each host through cookieHosUrl.
 * It then persists them with CookieSyncManager below API 21, or with flush from API 21. The other
 * methods blank the login cookies or update single values between full refreshes.
 */
package com.dorrotor.base_lib.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

public class WebViewCookieUtils {

    public static final String TAG = "WebViewCookieUtils";

    public static void initCookie(Context context) {
        DeviceUtils.getAppVersionCode(context);
        String appVersionName = DeviceUtils.getAppVersionName(context);
        String terminal = AppUtils.getTerminal(context);

        CookieManager cookieManager = CookieManager.getInstance();
        // Removing everything first drops a previous user's login cookies before the current
        // values are written.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);

        cookieHosUrl(context, appVersionName, terminal, cookieManager, AppUrlAddress.getStaticCookieHosUrl());
        cookieHosUrl(context, appVersionName, terminal, cookieManager, AppUrlAddress.getRalvavanReplaceHosUrl());
        cookieHosUrl(context, appVersionName, terminal, cookieManager, AppUrlAddress.get51NgmmHosUrl());
        cookieHosUrl(context, appVersionName, terminal, cookieManager, AppUrlAddress.getNicoSchoolCookieHosUrl());
        cookieHosUrl(context, appVersionName, terminal, cookieManager, ".edu-host.example");

        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(context).sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    private static void cookieHosUrl(Context context, String appVersionName, String terminal, CookieManager cookieManager, String hosUrl) {
        // user_id and access_token are written only when logged in; otherwise the removal above
        // leaves them absent.
        if (LoginUtils.isLogin(context)) {
            cookieManager.setCookie(hosUrl, "user_id=" + LoginUtils.getUserId(context));
            cookieManager.setCookie(hosUrl, "access_token=" + LoginUtils.getAccessToken(context, ""));
        }
        cookieManager.setCookie(hosUrl, "login_type=app_mobile");
        cookieManager.setCookie(hosUrl, "client_token=" + terminal);
        cookieManager.setCookie(hosUrl, "network_type=4g");
        cookieManager.setCookie(hosUrl, "platform=android");
        cookieManager.setCookie(hosUrl, "method_version=1.0");
        cookieManager.setCookie(hosUrl, "system_version=" + Build.VERSION.SDK_INT);
        cookieManager.setCookie(hosUrl, "client_version=" + appVersionName);
        cookieManager.setCookie(hosUrl, "abTestUser=" + SharePreferenceUtils.getUserMemberConfig());
        cookieManager.setCookie(hosUrl, "assistPlatform=" + (AppUtils.isNicoboxApp(BaseApplication.appContext) ? "nicobox" : "NgmmApp"));

        // The current baby info is serialized to JSON into baby_info; nothing is written when it
        // is null.
        BabyInfo babyInfo = BaseApplication.getShareInfo().getBabyInfo().getValue();
        if (babyInfo != null){
            Log.i(TAG, "设置baby_info信息:" + babyInfo.toJsonString());
            cookieManager.setCookie(hosUrl, "baby_info="+babyInfo.toJsonString());
        }

        // Visitor mode is flagged only when guest mode is on and nobody is logged in.
        if (GuestEngine.INSTANCE.isOpenGuest() && !LoginUtils.isLogin()) {
            cookieManager.setCookie(hosUrl, "x-visitor-mode=1");
        }

        // Game
        if (!TextUtils.isEmpty(LoginUtils.getGameToken())) {
            // Game cookies go to the web game host, not hosUrl, so each initCookie call writes
            // them once per host with identical values.
            cookieManager.setCookie(AppUrlAddress.getWebGameHosUrl(), "appKey=" + AppUrlAddress.getMathGameAppKey());
            cookieManager.setCookie(AppUrlAddress.getWebGameHosUrl(), "gameToken=" + LoginUtils.getGameToken());
        }
    }

    public static void clearLoginInfoCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Login cookies are blanked by setting empty values on the app host only, then synced with
        // CookieSyncManager at every API level.
        cookieManager.setCookie(AppUrlAddress.getAppHostUrl(), "user_id=");
        cookieManager.setCookie(AppUrlAddress.getAppHostUrl(), "access_token=");
        CookieSyncManager.createInstance(context).sync();
    }

    public static void setWebGameCookie(String token) {
        // Only stores the token; the game cookies are written on the next initCookie.
        LoginUtils.setGameToken(token);
    }

    public static void setWebViewABTestCookie() {
        // Updates abTestUser on the static cookie host only, without a sync or flush.
        CookieManager.getInstance().setCookie(AppUrlAddress.getStaticCookieHosUrl(), "abTestUser=" + SharePreferenceUtils.getUserMemberConfig());
    }
}
