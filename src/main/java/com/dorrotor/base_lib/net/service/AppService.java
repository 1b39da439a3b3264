/*
 * Single Retrofit endpoint that posts CheckVersionParams and returns an AppVersionBean inside
 * BaseResponse as an Observable.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.AppVersionBean;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.CheckVersionParams;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppService {

    @POST("api/system/checkUpdate")
    Observable<BaseResponse<AppVersionBean>> checkVersion(@Body CheckVersionParams param);
}
