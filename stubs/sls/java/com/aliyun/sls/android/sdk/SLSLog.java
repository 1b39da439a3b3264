// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk;

import android.util.Log;

/** The client's own console logging, off until enabled. */
public class SLSLog {

    private static final String TAG = "SLS(stand-in)";
    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    static void d(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
