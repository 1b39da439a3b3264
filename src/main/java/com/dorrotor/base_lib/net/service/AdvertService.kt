/*
 * Declares two Retrofit POST calls, one for ad registration and one for activation. Each returns
 * an RxJava Observable whose envelope is typed with a nullable Void payload, so the call yields no
 * data object.
 */
package com.dorrotor.base_lib.net.service

import com.dorrotor.base_lib.net.base.BaseResponse
import com.dorrotor.base_lib.net.req.advert.AdReq
import com.dorrotor.base_lib.net.req.advert.WeixinActivateReq

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

public interface AdvertService {
    @POST("/ad/reg")
    fun req(@Body req: AdReq): Observable<BaseResponse<Void?>>

    @POST("/ad/activate")
    fun weixinActivate(@Body req: WeixinActivateReq): Observable<BaseResponse<Void?>>
}
