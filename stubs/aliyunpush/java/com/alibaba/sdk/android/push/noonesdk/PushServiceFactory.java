// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Holds the one CloudPushService of the app. init gives it the application context; the device id
 * and bound account live in SharedPreferences, so the id stays the same across starts. No push
 * server is reached: registration is local, and messages come only as broadcasts to the app's
 * MessageReceiver.
 */
public class PushServiceFactory {

    private static final String PREFS = "stand_in_cloud_push";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_ACCOUNT = "account";

    private static final LocalCloudPushService SERVICE = new LocalCloudPushService();

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class LocalCloudPushService implements CloudPushService {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private Context context;

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (this.context == null) {
                this.context = context.getApplicationContext();
            }
            SharedPreferences prefs = prefs();
            String deviceId = prefs.getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
            final String id = deviceId;
            // Registration in this stub always succeeds and posts the stored or newly made
            // 32-character id on a later main-loop turn, unlike the real SDK, which registers over
            // the network with Aliyun's push service and can answer through onFailed.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(id);
                    }
                }
            });
        }

        @Override
        public void bindAccount(final String account, final CommonCallback callback) {
            final boolean registered = context != null && prefs().getString(KEY_DEVICE_ID, null) != null;
            if (registered) {
                prefs().edit().putString(KEY_ACCOUNT, account).apply();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (registered) {
                        callback.onSuccess(account);
                    } else {
                        callback.onFailed("NOT_REGISTERED", "register the device before binding an account");
                    }
                }
            });
        }

        @Override
        public void unbindAccount(final CommonCallback callback) {
            final String account = context == null ? null : prefs().getString(KEY_ACCOUNT, null);
            if (account != null) {
                prefs().edit().remove(KEY_ACCOUNT).apply();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    if (account != null) {
                        callback.onSuccess(account);
                    } else {
                        callback.onFailed("NO_ACCOUNT", "no account is bound to this device");
                    }
                }
            });
        }

        @Override
        public String getDeviceId() {
            return context == null ? null : prefs().getString(KEY_DEVICE_ID, null);
        }

        private SharedPreferences prefs() {
            return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }
}
