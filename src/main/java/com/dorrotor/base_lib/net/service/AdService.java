/*
 * Retrofit endpoints for ad resources. Both post an AdReq body and return a list of AdPopupHo: one
 * for resource locations and one for the launch-page popup.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.AdReq;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdService {
    @POST("/resource/location/search")
    Observable<BaseResponse<List<AdPopupHo>>> checkAdResourceData(@Body AdReq aAdReq);

    /**
     * 启动页弹窗
     */
    @POST("/card/popUp/checkConfigUp")
    Observable<BaseResponse<List<AdPopupHo>>> checkSplashAdResourceData(@Body AdReq aAdReq);
}
