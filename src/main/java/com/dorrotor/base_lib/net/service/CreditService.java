/*
 * Declares three Retrofit POST endpoints under credit/. Each sends its request object as the JSON
 * body and returns an Observable of a BaseResponse envelope around the parsed reply.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.QueryFirstOrderUserReq;
import com.dorrotor.base_lib.net.req.QueryTradeCreditReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.CreditConfigRes;
import com.dorrotor.base_lib.net.res.QueryTradeCreditRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * "积分服务"
 */
public interface CreditService {

    @POST("credit/queryTradeCreditVal")
    Observable<BaseResponse<QueryTradeCreditRes>> queryTradeCreditVal(@Body QueryTradeCreditReq tradeCreditReq);

    @POST("credit/queryConfig")
    Observable<BaseResponse<CreditConfigRes>> queryCreditConfig(@Body VoidReq voidReq);

    /**
     * The Boolean arrives inside the envelope, so callers read it from the BaseResponse rather
     * than receiving it as the Observable item itself.
     */
    @POST("credit/isFirstOrderUser")
    Observable<BaseResponse<Boolean>> isFirstOrderUser(@Body QueryFirstOrderUserReq req);

}
