/*
 * Declares the Retrofit endpoints for goods data: item detail, micro-page layouts, new-user and
 * gray-release checks, algorithmic recommendation lists, home navigation bar goods and daily new
 * items. Each method turns its request object into the HTTP body and returns an RxJava Observable
 * of BaseResponse holding the decoded payload, and the request is only sent once something
 * subscribes. Relative paths resolve against the base URL of the Retrofit instance that creates
 * this interface. The GET methods carry absolute URLs to external mock hosts, which Retrofit uses
 * as given and does not combine with the base URL. The interface holds no state.
 */
package com.dorrotor.base_lib.net.service;

import com.google.gson.JsonObject;
import com.dorrotor.base_lib.bean.ExposurePageVo;
import com.dorrotor.base_lib.bean.MicroPageVo;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.common.CommonUserIdReq;
import com.dorrotor.base_lib.net.goods.AlgoGoodsMonthAgeRecReq;
import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommend1Req;
import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommendBean;
import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommendReq;
import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean;
import com.dorrotor.base_lib.net.goods.GoodsDataBean;
import com.dorrotor.base_lib.net.goods.GoodsDetailBean;
import com.dorrotor.base_lib.net.goods.GoodsDetailReq;
import com.dorrotor.base_lib.net.goods.GoodsNewUserReq;
import com.dorrotor.base_lib.net.goods.PaymentGoodsRecommendReq;
import com.dorrotor.base_lib.net.req.DailyNewHistoryReq;
import com.dorrotor.base_lib.net.req.DailyNewTodayReq;
import com.dorrotor.base_lib.net.req.NavBarMakeUpGoodsReq;
import com.dorrotor.base_lib.net.req.QueryMicroPageByAppTypeReq;
import com.dorrotor.base_lib.net.req.QueryMicroPageByPageIdReq;
import com.dorrotor.base_lib.net.req.UserGrayQueryReq;
import com.dorrotor.base_lib.net.res.DailyNewHistoryRes;
import com.dorrotor.base_lib.net.res.DailyNewListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GoodsService {

    /**
     * The GoodsDetailReq body is serialized by whatever converter is registered on the Retrofit
     * instance, and the reply's data field decodes into GoodsDetailBean.
     */
    @POST("/goods/detail")
    Observable<BaseResponse<GoodsDetailBean>> goodsDetail(@Body GoodsDetailReq req);

    /**
     * Posts a GoodsNewUserReq and expects a Boolean payload.
     */
    @POST("/goods/micro_page/isNewUser")
    Observable<BaseResponse<Boolean>> isNewUser(@Body GoodsNewUserReq req);

    /**
     * Hits the same path as isNewUser but sends the shared CommonUserIdReq, so the server receives
     * only the fields that class serializes; both methods decode the same Boolean envelope.
     */
    @POST("/goods/micro_page/isNewUser")
    Observable<BaseResponse<Boolean>> isNewUser_new(@Body CommonUserIdReq req);

    /**
     * Both micro-page queries decode into MicroPageVo; they differ only in path and in whether the
     * page is picked by app type or by page id.
     */
    @POST("/goods/micro_page/app")
    Observable<BaseResponse<MicroPageVo>> queryMicroPageByAppType(
            @Body QueryMicroPageByAppTypeReq req);

    @POST("/goods/micro_page/query")
    Observable<BaseResponse<MicroPageVo>> queryMicroPageByPageId(
            @Body QueryMicroPageByPageIdReq req);

    /**
     * The mock GETs send no body, and the payload stays a raw JsonObject that the caller must pick
     * apart itself.
     */
    @GET("http://www.wanandroid.com/tools/mockapi/7178/action")
    Observable<BaseResponse<JsonObject>> queryDebugAciton();
    @GET("http://www.wanandroid.com/tools/mockapi/7178/bottomrecommend")
    Observable<BaseResponse<JsonObject>> queryDebugbottomrecommend();
    @GET("http://www.wanandroid.com/tools/mockapi/7178/limitbuy")
    Observable<BaseResponse<JsonObject>> queryDebuglimitbuy();

    /**
     * Same pattern as the other mock GETs: an absolute URL and an untyped JsonObject payload.
     */
    @GET("https://www.easy-mock.com/mock/5cc1a860398e3006e2d8bac7/expo/micro_coupon")
    Observable<BaseResponse<JsonObject>> queryDebugCouponList();
    @GET("https://6354e6d5-26a8-4258-804a-bacbfbb2b170.mock.pstmn.io/micro_live_notice")
    Observable<BaseResponse<JsonObject>> queryDebugLiveNotice();

    /**
     * Unlike the other mock GETs, the payload here is typed, so the converter maps it straight
     * into ExposurePageVo.
     */
    @GET("https://www.easy-mock.com/mock/5cc2a5f11e7cb75300ba3805/example_copy/baoguang#!method=get")
    Observable<BaseResponse<ExposurePageVo>> getExposureJson();

    /**
     * Posts a PaymentGoodsRecommendReq and returns a list of AlgoGoodsRecommendBean, the same
     * element type that the general and month-age recommendation calls use.
     */
    @POST("/algo/goods/paymentRec")
    Observable<BaseResponse<List<AlgoGoodsRecommendBean>>> paymentGoodsRecommend(@Body PaymentGoodsRecommendReq req);
    /**
     * Mock counterpart of userGrayQuery: the same Boolean envelope, but no request body and an
     * absolute URL.
     */
    @GET("http://www.wanandroid.com/tools/mockapi/7178/gray")
    Observable<BaseResponse<Boolean>> userGrayQuery2();
    @POST("/user/gray/query")
    Observable<BaseResponse<Boolean>> userGrayQuery(@Body UserGrayQueryReq req);

    /**
     * Shares its path with algoGoodsRecommend1; the caller's choice of method decides which
     * request shape is sent and which bean the list decodes into.
     */
    @POST("/algo/goods/recommend")
    Observable<BaseResponse<List<AlgoGoodsRecommendBean>>> algoGoodsRecommend(@Body AlgoGoodsRecommendReq req);

    /**
     * Decodes the recommendation list into AllTypeGoodsBean instead of AlgoGoodsRecommendBean, so
     * the JSON must fit whichever bean the caller picks.
     */
    @POST("/algo/goods/recommend")
    Observable<BaseResponse<List<AllTypeGoodsBean>>> algoGoodsRecommend1(@Body AlgoGoodsRecommend1Req req);

    /**
     * Month-age recommendation returns the same AlgoGoodsRecommendBean list, so callers can feed
     * any of these results into one list type.
     */
    @POST("/algo/goods/monthAgeRec")
    Observable<BaseResponse<List<AlgoGoodsRecommendBean>>> algoGoodsMonthAgeRec(@Body AlgoGoodsMonthAgeRecReq req);

    /**
     * 首页-根据不同导航条获取商品数据
     * @param: 参数
     * @return:  商品数据
     */
    @POST("algo/goods/getHomePageNavBarRecGoods")
    Observable<BaseResponse<GoodsDataBean>> loadHomePageNavBarData(@Body NavBarMakeUpGoodsReq req);

    /**商品列表， 加载补充数据接口
     * @param: 参数
     * @return:  普通商品 年卡商品 秒杀商品 非秒杀年卡商品数据
     */
    @POST("algo/goods/getHomePageNavBarMakeUpGoods")
    Observable<BaseResponse<GoodsDataBean>> loadAdditionalHomePageNavBarData(@Body NavBarMakeUpGoodsReq req);

    /** 逛推荐 每日新品
     * @param: 参数
     */
    @POST("goods/daily_new/today")
    Observable<BaseResponse<DailyNewListBean>> dailyNewToday(@Body DailyNewTodayReq req);

    /** 逛推荐 每日新品
     * @param: 参数
     */
    @POST("goods/daily_new/history")
    Observable<BaseResponse<DailyNewHistoryRes>> dailyNewHistory(@Body DailyNewHistoryReq req);

}
