/*
 * Wraps the coupon, banner, exposure, group-buy and three-order-gift endpoints of the card service
 * as RxJava Observables. Each method builds a request object from its arguments and gets the card
 * service through ServiceFactory.getServiceFactory(). It returns that service's Observable,
 * usually passed through RxHelper.handleResult() so callers receive the declared payload type.
 * fetchCoupon and fetchCouponPacks skip that step and hand back the BaseResponse wrapper. Three
 * request methods are instance methods reached through the lazily created shared instance, and the
 * rest are static, so they need no instance.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.myBean.CouponsBean;
import com.dorrotor.base_lib.net.req.FetchCouponPacksReq;
import com.dorrotor.base_lib.net.req.FetchCouponReq;
import com.dorrotor.base_lib.net.req.FetchGroupBuyPopupCouponReq;
import com.dorrotor.base_lib.net.req.QueryPwdCouponReq;
import com.dorrotor.base_lib.net.req.RobCouponReq;
import com.dorrotor.base_lib.net.req.ThreeOrderGiftInfoReq;
import com.dorrotor.base_lib.net.req.ThreeOrderGiftPayPopReq;
import com.dorrotor.base_lib.net.req.UnusedCouponNumReq;
import com.dorrotor.base_lib.net.req.banner.BannerReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.FetchCouponRes;
import com.dorrotor.base_lib.net.res.FetchGroupBuyPopupCouponRes;
import com.dorrotor.base_lib.net.res.QueryGroupBuyPopupRes;
import com.dorrotor.base_lib.net.res.QueryPwdCouponRes;
import com.dorrotor.base_lib.net.res.RollingBarrageRes;
import com.dorrotor.base_lib.net.res.ThreeOrderGiftInfoRes;
import com.dorrotor.base_lib.net.res.ThreeOrderGiftPayPopRes;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.net.res.exposure.ExposureResponse;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CouponModel {

    /**
     * The single shared instance. It is null until the first newInstance call, and the three
     * instance methods below are reached through it.
     */
    private static CouponModel couponModel ;

    private CouponModel() {

    }

    /**
     * Returns the shared instance, creating it on first use. The outer null check skips locking
     * once the instance exists. The inner check, made while holding the lock, stops two threads
     * that both saw null from each constructing one.
     */
    public static CouponModel newInstance() {
        if (couponModel == null) {
            synchronized (MathModel.class) {
                if (couponModel == null) {
                    couponModel = new CouponModel();
                }
            }
        }
        return couponModel;
    }


    /**
     * Unlike robCoupon, the user id comes from the caller rather than from the login state, so the
     * count is requested for whatever id is passed.
     */
    public Observable<Integer> queryUnusedCouponNum(long userId) {
        UnusedCouponNumReq queryUnusedCouponNumRequest = new UnusedCouponNumReq(userId);
        return ServiceFactory.getServiceFactory().getCardService().unusedCouponNumber_ob(queryUnusedCouponNumRequest)
                .compose(RxHelper.handleResult());
    }

    public Observable<CouponsBean> robCoupon(long groupId, String key, long liveCouponRecordId) {
        RobCouponReq robCouponRequest = new RobCouponReq();

        robCouponRequest.setGroupId(groupId);
        robCouponRequest.setKey(key);
        // The user id is read from LoginUtils at the moment robCoupon is called rather than passed
        // in, so it reflects whoever is logged in at call time.
        robCouponRequest.setUserId(LoginUtils.getUserId());
        robCouponRequest.setLiveCouponRecordId(liveCouponRecordId);

        return ServiceFactory.getServiceFactory().getCardService().robCoupon(robCouponRequest).compose(RxHelper.<CouponsBean>handleResult());
    }

    /**
     * getBanner and getExposure build the same BannerReq from the symbol. They differ only in
     * which card-service endpoint they call and the payload type they return.
     */
    public static Observable<BannerBean> getBanner(String symbol) {
        BannerReq bannerReq = new BannerReq(symbol);
        return ServiceFactory.getServiceFactory().getCardService().getBanner(bannerReq)
                .compose(RxHelper.handleResult());
    }

    public static Observable<ExposureResponse> getExposure(String symbol) {
        BannerReq bannerReq = new BannerReq(symbol);
        return ServiceFactory.getServiceFactory().getCardService().getExposure(bannerReq)
                .compose(RxHelper.handleResult());
    }


    public static Observable<QueryPwdCouponRes> queryPwdCoupon(String pwd) {
        QueryPwdCouponReq request = new QueryPwdCouponReq(pwd);
        return ServiceFactory.getServiceFactory().getCardService().queryPwdCoupon(request)
                .compose(RxHelper.handleResult());
    }


    /**
     * 任务发券领取
     * @param liveCardId 发券推券 id
     * @param key        发券推券 key
     */
    public static Observable<BaseResponse<FetchCouponRes>> fetchCoupon(long liveCardId, String key) {
        // There is no handleResult step here, so the caller receives the whole BaseResponse and
        // must check its status itself. fetchCouponPacks does the same with a list payload.
        FetchCouponReq req = new FetchCouponReq(liveCardId, key);
        return ServiceFactory.getServiceFactory().getCardService().fetchCoupon(req);
    }



    /**
     * 券包领取
     * @param couponPackId  要领取的发券推券 id
     * @param key           发券推券 key
     */
    public static Observable<BaseResponse<List<FetchCouponRes>>> fetchCouponPacks(long couponPackId, String key) {
        FetchCouponPacksReq req = new FetchCouponPacksReq(couponPackId, key);
        return ServiceFactory.getServiceFactory().getCardService().fetchCouponPacks(req);
    }


    /**
     * 获取拼团滚动弹幕数据
     * @return List<RollingBarrageRes>
     */
    public Observable<List<RollingBarrageRes>> rollingBarrage() {
        // The endpoint takes no arguments from the caller, so a new VoidReq is sent as the body.
        // queryGroupBuyPopup and getUserGroupBuyV2Coupon follow the same pattern.
        VoidReq voidReq = new VoidReq();

        return ServiceFactory.getServiceFactory()
                .getCardService()
                .rollingBarrage(voidReq)
                .compose(RxHelper.handleResult());
    }

    /**
     * 团购优惠券弹框信息
     * @return QueryGroupBuyPopupRes
     */
    public static Observable<QueryGroupBuyPopupRes> queryGroupBuyPopup() {
        VoidReq voidReq = new VoidReq();

        return ServiceFactory.getServiceFactory().getCardService().queryGroupBuyPopup(voidReq).compose(RxHelper.handleResult());
    }

    /**
     * 领取团购商品优惠券
     * @return FetchGroupBuyPopupCouponRes
     */
    public static Observable<FetchGroupBuyPopupCouponRes> fetchGroupBuyPopupCoupon(long id) {
        // The id is the only value sent. getUserGroupBuyV2Coupon returns the same response type
        // but sends no id.
        FetchGroupBuyPopupCouponReq fetchGroupBuyPopupCouponReq = new FetchGroupBuyPopupCouponReq(id);

        return ServiceFactory.getServiceFactory().getCardService().fetchGroupBuyPopupCoupon(fetchGroupBuyPopupCouponReq).compose(RxHelper.handleResult());
    }

    /**
     * 领取团购商品优惠券（V2）
     * @return FetchGroupBuyPopupCouponRes
     */
    public static Observable<FetchGroupBuyPopupCouponRes> getUserGroupBuyV2Coupon() {
        VoidReq voidReq = new VoidReq();

        return ServiceFactory.getServiceFactory().getCardService().getUserGroupBuyV2Coupon(voidReq).compose(RxHelper.handleResult());
    }

    public static Observable<ArrayList<ThreeOrderGiftInfoRes>> getThreeOrderGiftInfo(long orderId){
        // The payload is typed as ArrayList rather than List, so callers get a concrete ArrayList
        // from the stream after handleResult.
        ThreeOrderGiftInfoReq threeOrderGiftInfoReq = new ThreeOrderGiftInfoReq(orderId);
        return ServiceFactory.getServiceFactory().getCardService().getThreeOrderGiftInfo(threeOrderGiftInfoReq)
                .compose(RxHelper.handleResult());
    }

    public static Observable<ThreeOrderGiftPayPopRes> getThreeOrderGiftPayPopInfo(long orderId,String ocode,long appUserId){
        // Order id, ocode and app user id go to the request constructor in that order. The user id
        // here is supplied by the caller, not read from LoginUtils.
        ThreeOrderGiftPayPopReq threeOrderGiftPayPopReq = new ThreeOrderGiftPayPopReq(orderId,ocode,appUserId);
        return ServiceFactory.getServiceFactory().getCardService().getThreeOrderGiftPayPopInfo(threeOrderGiftPayPopReq)
                .compose(RxHelper.handleResult());
    }

}
