package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.HomeIndexReq;
import com.dorrotor.base_lib.net.res.IndexResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Parenting home data, on the content host.
 */
public interface ParentingService {

    /**
     * 首页数据（含育儿指导列表）
     */
    @POST("content/home/index")
    Observable<BaseResponse<IndexResponse>> homeIndex(@Body HomeIndexReq req);
}
