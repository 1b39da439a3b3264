// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

/**
 * Registration with the Meizu phone maker's own push channel. That channel exists only on the
 * maker's phones with its push service; this host has none, so nothing is registered and pushes
 * come through the SDK's own channel only.
 */
public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MeizuRegister", "no Meizu push service on this device; vendor channel not registered");
    }
}
