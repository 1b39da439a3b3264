/*
 * Wraps the distribution, new-user red-packet, coupon, popup and short-link endpoints as static
 * Observable factories that keep no state. The methods differ mainly in how the service stream is
 * finished. Some apply RxHelper.handleResult() to yield the payload, and two use
 * RxHelper.io2MainThread() without handleResult. Several switch threads themselves with
 * subscribeOn(Schedulers.newThread()) and observeOn(AndroidSchedulers.mainThread()). Where
 * handleResult sits relative to those thread operators differs between methods, which decides the
 * thread its operators see items on.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.CreateFissRedPacketReq;
import com.dorrotor.base_lib.net.req.DistPopUpReq;
import com.dorrotor.base_lib.net.req.FindFissCouponReq;
import com.dorrotor.base_lib.net.req.QueryFissRedPacketReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.req.distribution.DistributionReckonReq;
import com.dorrotor.base_lib.net.req.distribution.DistributionShareReq;
import com.dorrotor.base_lib.net.req.distribution.ShortGenerateReq;
import com.dorrotor.base_lib.net.res.CreateFissRedPacketRes;
import com.dorrotor.base_lib.net.res.DistPopUpRes;
import com.dorrotor.base_lib.net.res.FindFissCouponRes;
import com.dorrotor.base_lib.net.res.QueryFissRedPacketRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionReckonRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionShareRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionUserDetailRes;
import com.dorrotor.base_lib.net.res.distribution.DistributionUserDetailResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DistributionModel {


    public static Observable<DistributionUserDetailRes> userDetail() {
        VoidReq voidReq = new VoidReq();
        return ServiceFactory.getServiceFactory().getDistributionService().getUserDistributionDetail(voidReq)
                .compose(RxHelper.handleResult());
    }

    /**
     * Calls a different service method from userDetail and finishes with io2MainThread instead of
     * handleResult. The caller therefore gets DistributionUserDetailResponse rather than
     * DistributionUserDetailRes.
     */
    public static Observable<DistributionUserDetailResponse> userDetail2() {
        VoidReq voidReq = new VoidReq();
        return ServiceFactory.getServiceFactory().getDistributionService().getUserDistributionDetail2(voidReq)
                .compose(RxHelper.io2MainThread());
    }

    /**
     * The caller builds the DistributionReckonReq, and it is passed to the service unchanged.
     */
    public static Observable<DistributionReckonRes> reckon(DistributionReckonReq req) {
        return ServiceFactory.getServiceFactory().getDistributionService().getDistributionReckon(req)
                .compose(RxHelper.handleResult());
    }

    public static Observable<DistributionShareRes> getDistShareResource(DistributionShareReq distributionShareRequest) {

        // There is no handleResult here, so the service's DistributionShareRes reaches the caller
        // as is. The call is subscribed on a new thread and results are delivered on the Android
        // main thread.
        return ServiceFactory.getServiceFactory().getDistributionService().distShareResource(distributionShareRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> generateShortCut(ShortGenerateReq shortGenerateRequest) {
        // handleResult comes before the thread operators. subscribeOn affects the subscription
        // wherever it sits, so the call still starts on a new thread, and observeOn after it
        // delivers the String payload on the main thread.
        return ServiceFactory.getServiceFactory().getShortService().generateShort(shortGenerateRequest)
                .compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 拉新红包查询
     *
     * @param isShare
     */
    public static Observable<QueryFissRedPacketRes> queryFissRedPacket(int isShare) {
        QueryFissRedPacketReq request = new QueryFissRedPacketReq(isShare);
        // Here handleResult is applied after observeOn, so its operators receive items that have
        // already been moved to the main thread.
        return ServiceFactory.getServiceFactory().getDistributionService().queryFissRedPacket(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxHelper.handleResult());
    }

    /**
     * 创建拉新红包
     *
     * @param isShare
     */
    public static Observable<CreateFissRedPacketRes> createFissRedPacket(int isShare) {
        CreateFissRedPacketReq request = new CreateFissRedPacketReq();
        // The isShare value is stored through setType after construction. queryFissRedPacket
        // instead passes it to its request constructor.
        request.setType(isShare);
        return ServiceFactory.getServiceFactory().getDistributionService().createFissRedPacket(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxHelper.handleResult());
    }

    /**
     * 查询拉新优惠券接口 (拉新)
     *
     * @param couponType
     * @param newUserId
     */
    public static Observable<FindFissCouponRes> findFissCoupon(int couponType, long newUserId) {
        // The third constructor argument is fixed at 1 for every call; only the coupon type and
        // the new user id vary.
        FindFissCouponReq request = new FindFissCouponReq(couponType, newUserId, 1);

        return ServiceFactory.getServiceFactory().getDistributionService().findFissCoupon(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxHelper.handleResult());
    }

    /**
     * 分销弹窗查询
     */
    public static Observable<BaseResponse<DistPopUpRes>> distPopUp() {
        // The request is always built with 1. Only io2MainThread is applied, so the caller gets
        // the BaseResponse wrapper and must read its status and data itself.
        DistPopUpReq request = new DistPopUpReq(1);

        return ServiceFactory.getServiceFactory().getDistributionService().distPopUp(request)
                .compose(RxHelper.io2MainThread());

    }
}
