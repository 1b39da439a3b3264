/*
 * Groups the live-streaming network calls into one object whose @JvmStatic methods Java callers
 * can use as statics. Each method fetches the live service from ServiceFactory when called and
 * sends a request. Data queries go through RxHelper.handleResult() and emit the declared payload
 * type. The counter and start/end calls go through RxHelper.io2MainThread() and emit the whole
 * BaseResponse<Void>. No state is kept between calls.
 */
package com.dorrotor.base_lib.model

import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.net.ServiceFactory
import com.dorrotor.base_lib.net.base.BaseListResponse
import com.dorrotor.base_lib.net.base.BaseResponse
import com.dorrotor.base_lib.net.helper.RxHelper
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
import com.dorrotor.base_lib.utils.DeviceUtils
import com.dorrotor.base_lib.utils.LoginUtils

import io.reactivex.Observable

/**
 * 直播Model
 */
object LiveModel {
    /**
     * 查询直播间商品信息
     */
    @JvmStatic
    fun queryLiveGoodsList(liveId: Long):Observable<QueryLiveGoodsListBean> {
        // The caller supplies only the live id, which this method wraps in a QueryLiveGoodsListReq
        // before sending.
        return ServiceFactory.getServiceFactory().getLiveService()
            .queryLiveGoodsList(QueryLiveGoodsListReq(liveId))
            .compose(RxHelper.handleResult())
    }

    /**
     * 根据直播主人查找直播列表
     */
    @JvmStatic
    fun queryLiveListByOwner(req: QueryLiveListByOwnerReq)
    : Observable<BaseListResponse<QueryLiveListByOwnerRes>> {
        // Unlike the single-item queries, the payload after handleResult is still a
        // BaseListResponse wrapper, here holding QueryLiveListByOwnerRes items.
        // queryLiveListByUser does the same with LivePlayBean.
        return ServiceFactory.getServiceFactory().getLiveService().queryLiveListByOwner(req)
            .compose(RxHelper.handleResult())
    }

    /**
     *  根据用户查询直播列表
     */
    @JvmStatic
    fun queryLiveListByUser(req: QueryLiveListByUserReq)
    :Observable<BaseListResponse<LivePlayBean>> {
        return ServiceFactory.getServiceFactory().getLiveService().queryLiveListByUser(req)
            .compose(RxHelper.handleResult())
    }

    /**
     * 增加趋势数的接口
     */
    @JvmStatic
    fun plusTrend(req: PushDetailReq): Observable<BaseResponse<Void>> {
        // This is composed with io2MainThread instead of handleResult, so the emitted value is the
        // BaseResponse<Void> itself rather than an unwrapped payload. plusPlayNum, endLive and
        // startLive are built the same way.
        return ServiceFactory.getServiceFactory().getLiveService().plusTrend(req)
            .compose(RxHelper.io2MainThread())
    }

    /**
     * 增加播放量
     */
    @JvmStatic
    fun plusPlayNum(req: PushDetailReq):Observable<BaseResponse<Void>> {
        return ServiceFactory.getServiceFactory().getLiveService().plusPlayNum(req)
            .compose(RxHelper.io2MainThread())
    }

    /**
     * 获取直播间详情信息
     */
    @JvmStatic
    fun queryLiveRoom(req: PushDetailReq) : Observable<LivePlayBean> {
        return ServiceFactory.getServiceFactory().getLiveService().queryLiveRoom(req)
            .compose(RxHelper.handleResult())
    }

    /**
     * 获取最新优惠券
     */
    @JvmStatic
    fun getNewestCoupon(req: LiveCouPonReq): Observable<LiveCouponBean> {
        return ServiceFactory.getServiceFactory().getLiveService().getNewestCoupon(req)
            .compose(RxHelper.handleResult())
    }

    /**
     * 直播预约或取消预约
     */
    @JvmStatic
    fun subscribeLivePlay(req: LiveCouPonReq, isSubscribe: Boolean): Observable<Boolean> {
        // isSubscribe picks the endpoint: true sends req to subscribeLivePlay and false sends it
        // to unsubscribeLivePlay. Both receive the same LiveCouPonReq and emit a Boolean after
        // handleResult.
        return if (isSubscribe) {
            ServiceFactory.getServiceFactory().getLiveService().subscribeLivePlay(req)
                .compose(RxHelper.handleResult())
        } else {
            ServiceFactory.getServiceFactory().getLiveService().unsubscribeLivePlay(req)
                .compose(RxHelper.handleResult())
        }
    }

    /**
     * 检验当前用户是否是直播主播
     */
    @JvmStatic
    fun isLiveOwner(req: IsLiveOwnerReq):Observable<IsLiveOwnerRes> {
        return ServiceFactory.getServiceFactory().getLiveService().isLiveOwner(req)
            .compose(RxHelper.handleResult())
    }

    /**
     * 查询直播时间
     */
    @JvmStatic
    fun isLiveTime(req: IsLiveTimeReq):Observable<IsLiveTimeRes> {
        return ServiceFactory.getServiceFactory().getLiveService().isLiveTime(req)
            .compose(RxHelper.handleResult())
    }

    /**
     * 结束直播
     */
    @JvmStatic
    fun endLive(req: EndLiveReq): Observable<BaseResponse<Void>> {
        return ServiceFactory.getServiceFactory().getLiveService().endLive(req)
            .compose(RxHelper.io2MainThread())
    }

    /**
     * 开始直播
     */
    @JvmStatic
    fun startLive(req: StartLiveReq):Observable<BaseResponse<Void>> {
        return ServiceFactory.getServiceFactory().getLiveService().startLive(req)
            .compose(RxHelper.io2MainThread())
    }

    /**
     * 获取推流详情
     */
    @JvmStatic
    fun pushDetail(req: PushDetailReq): Observable<LivePushBean> {
        return ServiceFactory.getServiceFactory().getLiveService().pushDetail(req)
            .compose(RxHelper.handleResult())
    }

    /**
     * 获取UserSIgn的接口。
     */
    @JvmStatic
    fun getUserSign(): Observable<String> {
        // This method sets only one of the request's two identity fields. A logged-in user is
        // identified by userId; otherwise the Android id read through BaseApplication.appContext
        // is sent instead, so a sign can still be requested without login.
        val req = GetUserSignReq()
        if (LoginUtils.isLogin()) {
            req.userId= LoginUtils.getUserId()
        } else {
            req.deviceId = DeviceUtils.getAndroidId(BaseApplication.appContext)
        }
        LoginUtils.isLogin()
        return ServiceFactory.getServiceFactory().getLiveService().getUserSign(req)
            .compose(RxHelper.handleResult())
    }

    /**
     * Takes no arguments and sends a LiveIsCanaryUserReq built with its no-argument constructor.
     * The emitted LiveIsCanaryUserResponse passes through handleResult like the other query
     * methods.
     */
    @JvmStatic
    fun isCanaryUser(): Observable<LiveIsCanaryUserResponse> {
        return ServiceFactory.getServiceFactory().getLiveService().isCanaryUser(LiveIsCanaryUserReq())
            .compose(RxHelper.handleResult())
    }
}
