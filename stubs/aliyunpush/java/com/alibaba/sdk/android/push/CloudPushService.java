// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * The push channel of this device: registration gives the device id; an account can be bound to
 * it so the server can push to a user.
 */
public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    /** The id registration gave this device, or null before the first registration. */
    String getDeviceId();
}
