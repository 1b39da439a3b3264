/*
 * Declares Retrofit HTTP endpoints for coupon checks and fetching, banners, group-buy and payment
 * popups, unused-coupon counts, three-order gift info and fission detail. Most methods POST their
 * request object as the JSON body and return an Observable of a BaseResponse envelope around the
 * parsed reply; popupSwitch2 sends a bodiless GET. The interface holds no state. With Retrofit's
 * RxJava 2 adapter, nothing is sent until the Observable is subscribed, and each subscription
 * issues its own request.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.bean.FissionDetailBean;
import com.dorrotor.base_lib.bean.UserFissionBean;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.myBean.CouponsBean;
import com.dorrotor.base_lib.net.req.FetchCouponPacksReq;
import com.dorrotor.base_lib.net.req.FetchCouponReq;
import com.dorrotor.base_lib.net.req.FetchGroupBuyPopupCouponReq;
import com.dorrotor.base_lib.net.req.FissionDetailReq;
import com.dorrotor.base_lib.net.req.GetUserFissionReq;
import com.dorrotor.base_lib.net.req.JudgeUserReq;
import com.dorrotor.base_lib.net.req.QueryPwdCouponReq;
import com.dorrotor.base_lib.net.req.RobCouponReq;
import com.dorrotor.base_lib.net.req.ThreeOrderGiftInfoReq;
import com.dorrotor.base_lib.net.req.ThreeOrderGiftPayPopReq;
import com.dorrotor.base_lib.net.req.UnusedCouponNumReq;
import com.dorrotor.base_lib.net.req.banner.BannerReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.FetchCouponRes;
import com.dorrotor.base_lib.net.res.FetchGroupBuyPopupCouponRes;
import com.dorrotor.base_lib.net.res.MyCouponsResponse;
import com.dorrotor.base_lib.net.res.QueryGroupBuyPopupRes;
import com.dorrotor.base_lib.net.res.QueryPwdCouponRes;
import com.dorrotor.base_lib.net.res.RollingBarrageRes;
import com.dorrotor.base_lib.net.res.ThreeOrderGiftInfoRes;
import com.dorrotor.base_lib.net.res.ThreeOrderGiftPayPopRes;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.net.res.exposure.ExposureResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations through create(). Observable return
 * types need an RxJava 2 call adapter registered on that Retrofit instance, or a method fails when
 * it is first invoked.
 */
public interface CouponService {

    /**
     * A leading slash makes Retrofit resolve the path from the host root, while paths such as
     * mall/card/popup/switch are appended to the base URL's path. For example, with a base path
     * /api/ this call goes to /mall/card/user/isOldUser and the next goes to
     * /api/mall/card/popup/switch.
     */
    @POST("/mall/card/user/isOldUser")
    Observable<BaseResponse<Boolean>> judgeUserOldOrNew(@Body JudgeUserReq judgeUserReq);

    @POST("mall/card/popup/switch")
    Observable<BaseResponse<Boolean>> popupSwitch(@Body VoidReq voidReq);
    /**
     * The value is an absolute URL, so Retrofit ignores the configured base URL and sends this
     * bodiless GET to that other host, expecting the same Boolean envelope as popupSwitch.
     */
    @GET("http://www.wanandroid.com/tools/mockapi/7178/cardswitch")
    Observable<BaseResponse<Boolean>> popupSwitch2();

    @POST("mall/card/coupon/fetch")
    Observable<BaseResponse<FetchCouponRes>>  fetchCoupon(@Body FetchCouponReq fetchCouponReq);

    /**
     * Posts to the same path as fetchCoupon but with a RobCouponReq body, and decodes the reply
     * into CouponsBean, so only fields whose JSON names match that class are filled.
     */
    @POST("mall/card/coupon/fetch")
    Observable<BaseResponse<CouponsBean>> robCoupon(@Body RobCouponReq fetchCouponReq);

    @POST("card/banner/index")
    Observable<BaseResponse<BannerBean>>  getBanner(@Body BannerReq bannerReq);

    /**商品详情页分享领优惠券*/
    @POST("mall/card/packs/fetch")
    Observable<BaseResponse<List<FetchCouponRes>>>  fetchCouponPacks(@Body FetchCouponPacksReq fetchCouponPacksReq);

    /**拼团领券弹窗*/
    @POST("groupbuypopup/v2/query")
    Observable<BaseResponse<QueryGroupBuyPopupRes>> queryGroupBuyPopup(@Body VoidReq voidReq);
    @POST("groupbuypopup/v2/fetchCoupon")
    Observable<BaseResponse<FetchGroupBuyPopupCouponRes>> fetchGroupBuyPopupCoupon(@Body FetchGroupBuyPopupCouponReq fetchGroupBuyPopupCouponReq);

    /**支付成功领券弹窗*/
    @POST("pwdCoupon/query")
    Observable<BaseResponse<QueryPwdCouponRes>> queryPwdCoupon(@Body QueryPwdCouponReq queryPwdCouponReq);

    /**我的优惠券*/
    @POST("/mall/card/coupon/myCoupons")
    Observable<BaseResponse<MyCouponsResponse>> queryMyCoupons(@Body UnusedCouponNumReq unusedCouponNumReq);

    /**拼团领券弹窗 V2*/
    @POST("groupbuypopup/v2/getUserGroupBuyV2Coupon")
    Observable<BaseResponse<FetchGroupBuyPopupCouponRes>> getUserGroupBuyV2Coupon(@Body VoidReq voidReq);

    /**徽章滚动弹幕信息*/
    @POST("mall/group/buy/v2/rollingBarrage")
    Observable<BaseResponse<List<RollingBarrageRes>>> rollingBarrage(@Body VoidReq voidReq);

    /**我未使用的优惠券数量*/
    @POST("mall/card/coupon/myUnusedCouponNum")
    Observable<BaseResponse<Integer>> unusedCouponNumber_ob(@Body UnusedCouponNumReq bannerReq);

    /**
     * Shares the card/banner/index path with getBanner, but decodes the reply into
     * ExposureResponse instead of BannerBean. Each call is its own request.
     */
    @POST("card/banner/index")
    Observable<BaseResponse<ExposureResponse>> getExposure(@Body BannerReq bannerReq);

    /**三单礼赠受益信息查询小程序端*/
    @POST("gift/userActivity/info")
    Observable<BaseResponse<ArrayList<ThreeOrderGiftInfoRes>>> getThreeOrderGiftInfo(@Body ThreeOrderGiftInfoReq threeOrderGiftReq);

    /**三单礼赠小程序支付弹窗*/
    @POST("gift/pay/popwin")
    Observable<BaseResponse<ThreeOrderGiftPayPopRes>> getThreeOrderGiftPayPopInfo(@Body ThreeOrderGiftPayPopReq threeOrderGiftPayPopReq);

    /** goodId 云商品Id 获取裂变红包大卡领取*/
    @POST("/card/fission/getDetailByGoods")
    Observable<BaseResponse<FissionDetailBean>> fissionDetail(@Body FissionDetailReq fissionDetailReq);

    /**goodId  获取裂变红包缩卡画廊*/
    @POST("/card/fission/getUserFission")
    Observable<BaseResponse<UserFissionBean>> getUserFission(@Body GetUserFissionReq getUserFissionReq);

}
