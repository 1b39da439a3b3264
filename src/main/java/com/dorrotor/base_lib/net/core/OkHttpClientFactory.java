package com.dorrotor.base_lib.net.core;

import com.dorrotor.base_lib.net.interceptor.SLSDataLogInterceptor;
import com.dorrotor.base_lib.net.interceptor.UnifiedRequestHead;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that every Retrofit service of ServiceFactory shares: it adds the common
 * request headers and logs each exchange to SLS.
 */
public class OkHttpClientFactory {

    private static volatile OkHttpClient defaultOkClient;

    public static OkHttpClient getDefaultOkClient() {
        if (defaultOkClient == null) {
            synchronized (OkHttpClientFactory.class) {
                if (defaultOkClient == null) {
                    defaultOkClient = new OkHttpClient.Builder()
                            .addInterceptor(new UnifiedRequestHead())
                            .addInterceptor(new SLSDataLogInterceptor())
                            .build();
                }
            }
        }
        return defaultOkClient;
    }
}
