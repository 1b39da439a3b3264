/*
 * Wraps education-service endpoints as Observables: follow-read course and category lookups,
 * poetry details, the user's own follow-read list, deletion, and a common purchase. Callers use a
 * lazily created shared instance from newInstance, and every request method is an instance method.
 * Each builds its request from the arguments and ends in RxHelper.handleResult(), directly or
 * through an overload. The exception is deleteMyFollowRead, which uses notHandleResult and keeps
 * the BaseResponse wrapper.
 */
package com.dorrotor.base_lib.model;

import android.text.TextUtils;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseListResponse;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.CommonBuyReq;
import com.dorrotor.base_lib.net.req.DeleteMyFollowReadReq;
import com.dorrotor.base_lib.net.req.FollowReadCourseDetailReq;
import com.dorrotor.base_lib.net.req.FollowReadPoetryDetailReq;
import com.dorrotor.base_lib.net.req.FollowReadcategoryDetailReq;
import com.dorrotor.base_lib.net.req.FollowReadcategoryListReq;
import com.dorrotor.base_lib.net.req.MyFollowReadListReq;
import com.dorrotor.base_lib.net.res.CommonBuyRes;
import com.dorrotor.base_lib.net.res.FollowReadCourseDetailBean;
import com.dorrotor.base_lib.net.res.FollowReadPoetryDetailRes;
import com.dorrotor.base_lib.net.res.FollowReadcategoryDetailRes;
import com.dorrotor.base_lib.net.res.FollowReadcategoryListRes;
import com.dorrotor.base_lib.net.res.MyFollowReadListBean;

import io.reactivex.Observable;

public class FollowReadModel {
    /**
     * The shared instance, null until newInstance first runs.
     */
    private static FollowReadModel followReadModel;

    private FollowReadModel() {

    }

    /**
     * Lazily creates the shared instance with a double null check around a lock on
     * FollowReadModel.class. Concurrent first calls build only one object, and later calls skip
     * the lock.
     */
    public static FollowReadModel newInstance() {
        if (followReadModel == null) {

            synchronized (FollowReadModel.class) {

                if (followReadModel == null) {
                    followReadModel = new FollowReadModel();
                }
            }
        }
        return followReadModel;
    }


    public Observable<FollowReadCourseDetailBean> getFollowReadCourseDetail(long courseId, String courseSymbol) {

        FollowReadCourseDetailReq followReadCourseDetailReq = new FollowReadCourseDetailReq(courseId, courseSymbol);

        return ServiceFactory.getServiceFactory().getEducationService().getFollowReadCourseDetail(followReadCourseDetailReq)
                .compose(RxHelper.handleResult());
    }


    /**
     * courseId is a boxed Long and may be null, unlike categoryId. All six values go to the
     * request constructor in the same order as the parameters.
     */
    public Observable<FollowReadcategoryListRes> getFollowReadcategoryList(long categoryId, Long courseId, String courseSymbol, int pageNum, int pageSize, int status) {

        FollowReadcategoryListReq followReadcategoryListReq = new FollowReadcategoryListReq(categoryId, courseId, courseSymbol, pageNum, pageSize, status);

        return ServiceFactory.getServiceFactory().getEducationService().getFollowReadcategoryList(followReadcategoryListReq)
                .compose(RxHelper.handleResult());
    }

    /**
     * 我的随读
     *
     * @param pageNum
     * @param pageSize
     */
    public Observable<BaseListResponse<MyFollowReadListBean>> myFollowReadList(String courseSymbol, long courseId, int pageNum, int pageSize) {
        // The symbol comes before the course id here, the reverse of the other lookups. The
        // payload left after handleResult is itself a BaseListResponse, carrying the paged list.
        MyFollowReadListReq request = new MyFollowReadListReq(courseSymbol, courseId, pageNum, pageSize);
        return ServiceFactory.getServiceFactory().getEducationService().myFollowReadList(request).compose(RxHelper.handleResult());

    }


    public Observable<FollowReadcategoryDetailRes> getFollowReadcategoryDetail(long groupId, long courseId, String courseSymbol) {

        FollowReadcategoryDetailReq followReadcategoryDetailReq = new FollowReadcategoryDetailReq(groupId, courseId, courseSymbol);

        return ServiceFactory.getServiceFactory().getEducationService().getFollowReadcategoryDetail(followReadcategoryDetailReq)
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes a ready-made request for callers that already hold one. getFollowReadPoetryDetail
     * builds the same request type from four values and calls the same service method.
     */
    public Observable<FollowReadPoetryDetailRes> getFollowReadPoetryDetail2(FollowReadPoetryDetailReq req) {
        return ServiceFactory.getServiceFactory().getEducationService().getFollowReadPoetryDetail(req)
                .compose(RxHelper.handleResult());
    }

    public Observable<FollowReadPoetryDetailRes> getFollowReadPoetryDetail(long id, long goodsId, long userId, String courseSymbol) {

        FollowReadPoetryDetailReq followReadPoetryDetailReq = new FollowReadPoetryDetailReq(id, goodsId, userId, courseSymbol);

        return ServiceFactory.getServiceFactory().getEducationService().getFollowReadPoetryDetail(followReadPoetryDetailReq)
                .compose(RxHelper.handleResult());
    }

    /**
     * 删除课程
     */
    public Observable<BaseResponse<Void>> deleteMyFollowRead(long goodsId, long userId, String courseSymbol) {
        DeleteMyFollowReadReq deleteMyFollowReadReq = new DeleteMyFollowReadReq(goodsId, userId, courseSymbol);
        // notHandleResult keeps the BaseResponse<Void> wrapper. With no payload, the caller judges
        // success from the response itself.
        return ServiceFactory.getServiceFactory().getEducationService().deleteMyFollowRead(deleteMyFollowReadReq).compose(RxHelper.notHandleResult());
    }

    public Observable<CommonBuyRes> commonBuy(long id, long channelId){
        // Passes an empty channel code, which the three-argument overload treats as absent, so no
        // channel code is set on the request.
        return commonBuy(id, channelId, "");
    }

    public Observable<CommonBuyRes> commonBuy(long id, long channelId, String channelCode){
        CommonBuyReq commonBuyReq = new CommonBuyReq(id,channelId);
        // Both null and empty codes skip the setter, leaving the request's channel code at
        // whatever CommonBuyReq holds by default. For example, commonBuy(5, 2, "") sends only id 5
        // and channel 2, while commonBuy(5, 2, "x") also sets "x".
        if (!TextUtils.isEmpty(channelCode) ){
            commonBuyReq.setChannelCode(channelCode);
        }
        return ServiceFactory.getServiceFactory().getEducationService().commonBuy(commonBuyReq).compose(RxHelper.handleResult());
    }

}
