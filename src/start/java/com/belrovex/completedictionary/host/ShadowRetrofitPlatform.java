package com.belrovex.completedictionary.host;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a device Retrofit finds the Android platform (the VM is Dalvik) and hands Call.enqueue
 * callbacks to the main thread. Under Robolectric the VM is not Dalvik, so the callbacks would run
 * on OkHttp's thread; this gives the plain platform the main-thread executor Android has (named,
 * with retrofit2 instrumented, in robolectric.properties).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
