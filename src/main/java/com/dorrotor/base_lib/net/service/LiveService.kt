/*
 * Declares the Retrofit endpoints for live streaming: listing rooms for users and owners, checking
 * ownership, live time and canary status, and reading room and push details. It also covers
 * subscribing, fetching a coupon and a chat sign, starting and ending a broadcast, raising play
 * counts and trend, and listing goods. Each method returns an RxJava Observable, so the HTTP
 * request runs on subscription and runs again for each new subscriber. Most payloads sit inside
 * BaseResponse, and paged lists nest a BaseListResponse inside it. The inactive list is the one
 * call typed as BaseListResponse at the top level.
 */
package com.dorrotor.base_lib.net.service

import com.dorrotor.base_lib.net.base.BaseListResponse
import com.dorrotor.base_lib.net.base.BaseResponse
import com.dorrotor.base_lib.net.live.EndLiveReq
import com.dorrotor.base_lib.net.live.GetUserSignReq
import com.dorrotor.base_lib.net.live.IsLiveOwnerReq
import com.dorrotor.base_lib.net.live.IsLiveOwnerRes
import com.dorrotor.base_lib.net.live.IsLiveTimeReq
import com.dorrotor.base_lib.net.live.IsLiveTimeRes
import com.dorrotor.base_lib.net.live.LiveCouPonReq
import com.dorrotor.base_lib.net.live.LiveCouponBean
import com.dorrotor.base_lib.net.live.LiveIsCanaryUserReq
import com.dorrotor.base_lib.net.live.LiveIsCanaryUserResponse
import com.dorrotor.base_lib.net.live.LivePlayBean
import com.dorrotor.base_lib.net.live.LivePushBean
import com.dorrotor.base_lib.net.live.PushDetailReq
import com.dorrotor.base_lib.net.live.QueryLiveGoodsListBean
import com.dorrotor.base_lib.net.live.QueryLiveGoodsListReq
import com.dorrotor.base_lib.net.live.QueryLiveListByOwnerReq
import com.dorrotor.base_lib.net.live.QueryLiveListByOwnerRes
import com.dorrotor.base_lib.net.live.QueryLiveListByUserReq
import com.dorrotor.base_lib.net.live.StartLiveReq
import com.dorrotor.base_lib.net.req.base.VoidReq

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

public interface LiveService {

    /**
     * Returns a paged list of LivePlayBean rooms, the same item type that queryLiveRoom returns
     * for a single room and the active list returns unpaged.
     */
    @POST("/live/list")
    fun queryLiveListByUser(@Body req: QueryLiveListByUserReq): Observable<BaseResponse<BaseListResponse<LivePlayBean>>>

    /**
     * Answers through IsLiveOwnerRes whether the request identifies the live owner. Its payload
     * type is not nullable, unlike most single-object calls below.
     */
    @POST("/live/isLiveOwner")
    fun isLiveOwner(@Body req: IsLiveOwnerReq): Observable<BaseResponse<IsLiveOwnerRes>>

    /**
     * Checks live time through IsLiveTimeRes. Like isLiveOwner, it posts to a root-relative path,
     * so any path in the base URL is ignored.
     */
    @POST("/live/isLiveTime")
    fun isLiveTime(@Body req: IsLiveTimeReq): Observable<BaseResponse<IsLiveTimeRes>>

    /**
     * 查询直播间
     */
    @POST("/live/detail")
    fun queryLiveRoom(@Body req: PushDetailReq): Observable<BaseResponse<LivePlayBean?>>


    /**
     * 推流页面内容
     */
    @POST("/live/push/detail")
    fun pushDetail(@Body req: PushDetailReq): Observable<BaseResponse<LivePushBean?>>

    /**
     * 主题订阅接口
     */
    @POST("/live/subscribe")
    fun subscribeLivePlay(@Body req: LiveCouPonReq): Observable<BaseResponse<Boolean?>>

    /**
     * 主题取消订阅接口
     */
    @POST("/live/unsubscribe")
    fun unsubscribeLivePlay(@Body req: LiveCouPonReq): Observable<BaseResponse<Boolean?>>

    /**
     * 是否灰度用户
     */
    @POST("/live/isCanaryUser")
    fun isCanaryUser(@Body req: LiveIsCanaryUserReq): Observable<BaseResponse<LiveIsCanaryUserResponse?>>

    /**
     * 查询直播活动
     */
    @POST("/live/active/list")
    fun liveActiveList(@Body req: VoidReq): Observable<BaseResponse<List<LivePlayBean?>?>>

    /**
     * 查询直播活动
     */
    @POST("/live/inactive/list")
    fun liveIncctiveList(@Body req: VoidReq): Observable<BaseListResponse<LivePlayBean?>>

    /**
     * 获取签名
     */
    @POST("/live/chatroom/getUserSign")
    fun getUserSign(@Body req: GetUserSignReq): Observable<BaseResponse<String?>>

    /**
     * 获取最新优惠券
     */
    @POST("/live/getNewestCoupon")
    fun getNewestCoupon(@Body req: LiveCouPonReq): Observable<BaseResponse<LiveCouponBean?>>

    /**
     * Starts a broadcast. The Void payload type means the call yields no data object, only the
     * envelope and the Observable's completion or error.
     */
    @POST("/live/startLive")
    fun startLive(@Body req: StartLiveReq): Observable<BaseResponse<Void>>

    /**
     * Ends a broadcast with the same Void payload shape as startLive. The two are separate
     * requests, and nothing in this interface ties one to the other.
     */
    @POST("/live/endLive")
    fun endLive(@Body req: EndLiveReq): Observable<BaseResponse<Void>>

    /**
     * 增加观看直播人数
     */
    @POST("/live/plusPlayNum")
    fun plusPlayNum(@Body req: PushDetailReq): Observable<BaseResponse<Void>>

    /**
     * 增加观看直播趋势
     */
    @POST("/live/plusTrend")
    fun plusTrend(@Body req: PushDetailReq): Observable<BaseResponse<Void>>

    /**
     * Lists the goods for a live room, wrapping QueryLiveGoodsListBean in the standard envelope.
     */
    @POST("/live/queryLiveGoodsList")
    fun queryLiveGoodsList(@Body req: QueryLiveGoodsListReq): Observable<BaseResponse<QueryLiveGoodsListBean>>

    /**
     * The annotation holds a full URL, so Retrofit sends this GET to that host instead of the base
     * URL. It takes no body and yields the same type as queryLiveGoodsList.
     */
    @GET("https://mock-server.example/queryLiveGoodsList")
    fun queryLiveGoodsListDebug(): Observable<BaseResponse<QueryLiveGoodsListBean>>

    /**
     * Returns the owner's rooms as a paged BaseListResponse of QueryLiveListByOwnerRes, an item
     * type different from the one the user-facing list call returns.
     */
    @POST("/live/queryLiveListByOwner")
    fun queryLiveListByOwner(@Body req: QueryLiveListByOwnerReq): Observable<BaseResponse<BaseListResponse<QueryLiveListByOwnerRes>>>

}
