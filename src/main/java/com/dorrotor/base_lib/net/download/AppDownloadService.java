/*
 * Retrofit interface that streams a file from a full URL given per call, without buffering the
 * whole body in memory.
 */
package com.dorrotor.base_lib.net.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppDownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
