// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk.utils;

import android.os.Handler;
import android.util.Log;

/**
 * Looks up the device's public address through a web service. The stand-in contacts no service,
 * so the lookup never succeeds and the handler is sent no message: the caller keeps the address
 * it had (in the app, an empty one).
 */
public class IPService {

    private static final IPService INSTANCE = new IPService();

    public static IPService getInstance() {
        return INSTANCE;
    }

    public void asyncGetIp(String url, Handler handler) {
        Log.d("SLS(stand-in)", "public address lookup at " + url + " skipped: nothing is sent");
    }
}
