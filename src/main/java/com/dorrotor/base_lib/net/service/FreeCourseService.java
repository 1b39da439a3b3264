/*
 * Declares Retrofit POST endpoints for childcare and radio items, picture-book lists and details,
 * play-record updates, sharing and subscription. Each sends its request object as the JSON body
 * and returns an Observable of a BaseResponse envelope. Several endpoints share a reply type, so
 * one class decodes both list calls and another decodes both detail calls. The update call returns
 * only a String inside the envelope.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.req.free_course.ShareReq;
import com.dorrotor.base_lib.net.req.promote.ChildcareNodeDetailReq;
import com.dorrotor.base_lib.net.req.promote.ChildcareNodeListReq;
import com.dorrotor.base_lib.net.req.promote.LatestWeekBookNodeListReq;
import com.dorrotor.base_lib.net.req.promote.NicoRadioDetailReq;
import com.dorrotor.base_lib.net.req.promote.NicoRadioNodeListReq;
import com.dorrotor.base_lib.net.req.promote.PlayBehaviorReq;
import com.dorrotor.base_lib.net.req.promote.SubscribeReq;
import com.dorrotor.base_lib.net.req.promote.WeekBookDetailReq;
import com.dorrotor.base_lib.net.req.promote.WeekBookListReq;
import com.dorrotor.base_lib.net.req.promote.WeekBookNodeDetailReq;
import com.dorrotor.base_lib.net.req.promote.WeekBookNodeListReq;
import com.dorrotor.base_lib.net.req.week_book.HomeLoreReq;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeDetailBean;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeListResponse;
import com.dorrotor.base_lib.net.res.freecourse.LatestWeekBookNodeListRes;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookDetailRes;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookListRes;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeDetailBean;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeListBean;
import com.dorrotor.base_lib.net.res.week_book.WeekBookRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths mix leading-slash forms such as /education/5/course/getMomRadioStationList, which Retrofit
 * resolves from the host root, with relative forms such as
 * education/5/course/getChildcareNodeList, which are appended to the base URL's path. The two
 * forms reach the same place only when the base URL has no path. getChildcareNodeList and
 * getNicoRadioNodeList both decode into ChildcareNodeListResponse, so a change to that class
 * affects both.
 */
public interface FreeCourseService {
    /**
     * 获取子育条目列表
     */
    @POST("education/5/course/getChildcareNodeList")
    Observable<BaseResponse<ChildcareNodeListResponse>> getChildcareNodeList(@Body ChildcareNodeListReq childcareNodeListReq);

    /**
     * 获取妈妈电台条目列表
     */
    @POST("/education/5/course/getMomRadioStationList")
    Observable<BaseResponse<ChildcareNodeListResponse>> getNicoRadioNodeList(@Body NicoRadioNodeListReq nicoRadioNodeListReq);

    /**
     * 获取子育条目详细信息
     */
    @POST("education/5/course/getChildcareNodeDetail")
    Observable<BaseResponse<ChildcareNodeDetailBean>> getChildcareNodeDetail(@Body ChildcareNodeDetailReq childcareNodeDetailReq);

    /**
     * 获取妈妈电台课程详情
     */
    @POST("education/5/course/getMomRadioStationDetail")
    Observable<BaseResponse<ChildcareNodeDetailBean>> getNicoRadioNodeDetail(@Body NicoRadioDetailReq nicoRadioNodeListReq );

    /**
     * Nico60  更新我的阅读记录
     */
    @POST("education/common/video/updatePlayBehavior")
    Observable<BaseResponse<String>> update(@Body PlayBehaviorReq closePromotionReq);

    /**
     * 获取绘本列表
     */
    @POST("education/5/category/getWeekBookList")
    Observable<BaseResponse<WeekBookListRes>> getWeekBookList(@Body WeekBookListReq weekBookListRes);

    /**
     * 获取绘本条目详细信息
     */
    @POST("education/5/course/getWeekBookNodeDetail")
    Observable<BaseResponse<WeekBookNodeDetailBean>> getWeekBookNodeDetail(@Body WeekBookNodeDetailReq weekBookNodeDetailBean);


    /**
     * 获取绘本条目列表
     */
    @POST("education/5/category/getWeekBookNodeList")
    Observable<BaseResponse<WeekBookNodeListBean>> getWeekBookNodeList(@Body WeekBookNodeListReq weekBookNodeDetailBean);


    /**
     * education/homelore is declared twice. This method posts a HomeLoreReq and decodes the reply
     * into WeekBookRes, while getLatestWeekBookNodeList posts a LatestWeekBookNodeListReq to the
     * same path and decodes into LatestWeekBookNodeListRes. Each call is a separate request, and
     * which fields each class fills depends only on the reply's JSON names matching its fields.
     */
    @POST("education/homelore")
    Observable<BaseResponse<WeekBookRes>> getWeekBookHomeLore(@Body HomeLoreReq homeLoreReq);

    /**
     * 获取绘本详情
     */
    @POST("education/5/course/queryWeekBookDetail")
    Observable<BaseResponse<WeekBookDetailRes>> queryWeekBookDetail(@Body WeekBookDetailReq weekBookDetailReq);


    /**
     * 分享
     */
    @POST("/education/5/useraction/share")
    Observable<BaseResponse<Boolean>> share(@Body ShareReq weekBookDetailReq);

    /**
     * 绘本 立即试听
     */
    @POST("education/5/lore/subscribe")
    Observable<BaseResponse<Boolean>> subscribe(@Body SubscribeReq subscribeReq);


    /**
     * 获取未读绘本列表
     */
    @POST("education/homelore")
    Observable<BaseResponse<LatestWeekBookNodeListRes>> getLatestWeekBookNodeList(@Body LatestWeekBookNodeListReq latestWeekBookNodeListReq);

}
