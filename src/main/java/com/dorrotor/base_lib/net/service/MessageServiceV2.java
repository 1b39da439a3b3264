/*
 * Declares the Retrofit endpoints for message settings, asset messages, teacher-reply unread info,
 * comment and notice lists, unread counts and paged message queries. Every method returns an
 * Observable that sends its request only when subscribed. Settings are read at one path and
 * written at a separate update path.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.bean.CountNewMsgNumBean;
import com.dorrotor.base_lib.net.common.CommonUserIdReq;
import com.dorrotor.base_lib.net.myBean.MessageListBean;
import com.dorrotor.base_lib.net.req.CountNewMsgNumParams;
import com.dorrotor.base_lib.net.req.MessageReqParams;
import com.dorrotor.base_lib.net.req.ResetNewMsgNumParams;
import com.dorrotor.base_lib.net.req.message.AssetMessageListReq;
import com.dorrotor.base_lib.net.req.message.AssetMessageUpdateReadReq;
import com.dorrotor.base_lib.net.req.message.MessageSettingUpdateReq;
import com.dorrotor.base_lib.net.req.message.PageQueryMessageReq;
import com.dorrotor.base_lib.net.res.VoidResponse;
import com.dorrotor.base_lib.net.res.message.AssetMessageInfoRes;
import com.dorrotor.base_lib.net.res.message.AssetMessageListRes;
import com.dorrotor.base_lib.net.res.message.MessageSettingsRes;
import com.dorrotor.base_lib.net.res.message.PageQueryMessageRes;
import com.dorrotor.base_lib.net.seriescourse.pinda.ArtBoxUnReadTeacherReplyReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.level2.ArtBoxTeacherUnReadMessageBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageServiceV2 {

    /**
     * Posts to the same path as MessageService.resetNewMsgNum, but as an Observable. The result is
     * decoded as a bare VoidResponse rather than a BaseResponse.
     */
    @POST("/message/resetNewMsgNum")
    Observable<VoidResponse> resetNewMsgNum(@Body ResetNewMsgNumParams req);

    /**
     * Reads settings with only a user-id request; changes go through updateSetting, which emits a
     * Boolean.
     */
    @POST("/content/user/message/settings")
    Observable<BaseResponse<MessageSettingsRes>> messageSettings(@Body CommonUserIdReq req);

    @POST("/content/user/asset/message/info")
    Observable<BaseResponse<AssetMessageInfoRes>> assetMessageInfo(@Body CommonUserIdReq req);

    @POST("/content/user/asset/message/list")
    Observable<BaseResponse<AssetMessageListRes>> assetMessageList(@Body AssetMessageListReq req);

    /**
     * Path segments are case-sensitive, so the capital letter in UpdateRead must match the server
     * route exactly.
     */
    @POST("/content/user/asset/message/UpdateRead")
    Observable<BaseResponse<Boolean>> assetMessageUpdateRead(@Body AssetMessageUpdateReadReq req);

    @POST("/content/message/getUnReadMessageInfo")
    Observable<BaseResponse<ArtBoxTeacherUnReadMessageBean>> getUnReadMessageInfo(@Body ArtBoxUnReadTeacherReplyReq messageReqParams);

    @POST("/content/user/message/settings/update")
    Observable<BaseResponse<Boolean>> updateSetting(@Body MessageSettingUpdateReq req);

    /**
     * Comment and notify messages share MessageReqParams and MessageListBean and differ only in
     * path, so one request object can be built for either list.
     */
    @POST("/message/comment")
    Observable<BaseResponse<MessageListBean>> commentMessage(@Body MessageReqParams messageReqParams);

    @POST("/message/notify")
    Observable<BaseResponse<MessageListBean>> notifyMessage(@Body MessageReqParams messageReqParams);
    /**
     * Same path as MessageService.getNewMessageNumOb but with a CountNewMsgNumParams body instead
     * of VoidReq, so the two send different bodies to one route.
     */
    @POST("/message/countNewMsgNum")
    Observable<BaseResponse<CountNewMsgNumBean>> countNewMsgNum_ob(@Body CountNewMsgNumParams messageReqParams);
    @POST("/message/pageQueryMessage")
    Observable<BaseResponse<PageQueryMessageRes>> pageQueryMessage(@Body PageQueryMessageReq reqParams);
}
