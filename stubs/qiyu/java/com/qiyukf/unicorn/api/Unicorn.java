// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Entry point of the customer-service SDK. init and setUserInfo keep what they are given. The
 * chat service itself cannot be reached here: opening a session starts no screen, and as no
 * message was ever received the last message is null.
 */
public class Unicorn {

    private static final String TAG = "Unicorn";

    private static Context appContext;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appContext = context.getApplicationContext();
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
        Unicorn.userInfo = userInfo;
    }

    public static void logout() {
        userInfo = null;
    }

    /** Asks for a session with the service staff; with no reachable service, none opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "customer service unavailable here; session \"" + title + "\" not opened (user "
                + (userInfo == null ? null : userInfo.userId) + ", initialised " + (appKey != null) + ")");
    }

    /** The latest message of the service session, or null when there is none. */
    public static IMMessage queryLastMessage() {
        return null;
    }
}
