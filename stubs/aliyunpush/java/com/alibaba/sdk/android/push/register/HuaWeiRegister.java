// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

/**
 * Registration with the Huawei phone maker's own push channel. That channel exists only on the
 * maker's phones with its push service; this host has none, so nothing is registered and pushes
 * come through the SDK's own channel only.
 */
public class HuaWeiRegister {

    public static void register(Context context) {
        Log.i("HuaWeiRegister", "no Huawei push service on this device; vendor channel not registered");
    }
}
