/*
 * Declares the trade endpoints that read one trade's detail and a list of the user's trades.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.pay.req.GetTradeDetailReq;
import com.dorrotor.base_lib.net.pay.req.QueryMyTradeListReq;
import com.dorrotor.base_lib.net.pay.res.TradeDetailRes;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TradeService {

    @POST("trade/getTradeDetail")
    Observable<BaseResponse<TradeDetailRes>> getTradeDetail(@Body GetTradeDetailReq req);

    /**
     * Emits a List of the same TradeDetailRes type that getTradeDetail returns for a single trade.
     */
    @POST("trade/queryMyTradeList")
    Observable<BaseResponse<List<TradeDetailRes>>> queryMyTradeList(@Body QueryMyTradeListReq req);

}
