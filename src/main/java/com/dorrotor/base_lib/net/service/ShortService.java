/*
 * Declares the short-link endpoints for generating a short link and resolving one back to its
 * target. It also has a GET against a fixed absolute URL.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.distribution.ShortGenerateReq;
import com.dorrotor.base_lib.net.req.shortlink.GetTargetUrlReq;
import com.dorrotor.base_lib.net.req.shortlink.GetTargetUrlResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ShortService {
    @POST("short/generate")
    Observable<BaseResponse<String>> generateShort(@Body ShortGenerateReq req);

    /**
     * The annotation holds a full absolute URL, so Retrofit ignores the base URL for this call and
     * sends no parameters.
     */
    @GET("https://www.easy-mock.com/mock/5cc1a860398e3006e2d8bac7/expo/code_link")
    Observable<BaseResponse<String>> getLinkByCodeDebug();

    @POST("/short/getTargetUrl")
    Observable<BaseResponse<GetTargetUrlResponse>> getLinkByShortKey(@Body GetTargetUrlReq req);
}
