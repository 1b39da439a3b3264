/*
 * Declares two message-count endpoints: one read as an Observable and one reset as a plain
 * Retrofit Call.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.bean.CountNewMsgNumBean;
import com.dorrotor.base_lib.net.req.ResetNewMsgNumParams;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.VoidResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {

    @POST("/message/countNewMsgNum")
    Observable<BaseResponse<CountNewMsgNumBean>> getNewMessageNumOb(@Body VoidReq req);

    /**
     * Returns a Call, so nothing is sent until the caller runs execute or enqueue;
     * MessageServiceV2 exposes the same path as an Observable.
     */
    @POST("/message/resetNewMsgNum")
    Call<VoidResponse> resetNewMsgNum(@Body ResetNewMsgNumParams req);
}
