/*
 * Wraps free-course endpoints as static Observable factories that keep no state. They cover the
 * week book, childcare and radio node lists and details, play progress, subscription and share
 * statistics. Each call that reaches the service builds its request, gets the service from
 * ServiceFactory and composes RxHelper.handleResult() to yield the payload. The only branch on
 * outside state is updatePlayPercent. It checks LoginUtils first and returns an error stream
 * without sending anything when no user is logged in.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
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
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FreeCourseModel {
    public static Observable<WeekBookListRes> getWeekBookList() {
        WeekBookListReq weekBookListReq = new WeekBookListReq();
        // WeekBookListReq is built with no arguments, so the list request takes no caller input.
        return ServiceFactory.getServiceFactory().getFreeCourseService().getWeekBookList(weekBookListReq).compose(RxHelper.handleResult());
    }

    public static Observable<WeekBookNodeListBean> getWeekBookNodeList(long courseId, long weekBookId) {
        WeekBookNodeListReq request = new WeekBookNodeListReq(weekBookId);
        // A courseId of -1 skips the setter, so the request carries only the week book id. For
        // example, getWeekBookNodeList(-1, 8) sends week book 8 alone, while
        // getWeekBookNodeList(3, 8) also sets course 3.
        if (courseId != -1) {
            request.setCourseId(courseId);
        }
        return ServiceFactory.getServiceFactory().getFreeCourseService().getWeekBookNodeList(request).compose(RxHelper.handleResult());
    }

    public static Observable<WeekBookNodeDetailBean> getWeekBookNodeDetail(long weekBookId, long nodeId) {
        // Week book id and node id are passed to the constructor in that order.
        WeekBookNodeDetailReq request = new WeekBookNodeDetailReq(weekBookId, nodeId);
        return ServiceFactory.getServiceFactory().getFreeCourseService().getWeekBookNodeDetail(request).compose(RxHelper.handleResult());
    }

    public static Observable<WeekBookDetailRes> queryWeekBookDetail() {
        WeekBookDetailReq req = new WeekBookDetailReq();
        return ServiceFactory.getServiceFactory().getFreeCourseService().queryWeekBookDetail(req).compose(RxHelper.handleResult());
    }

    public static Observable<String> updatePlayPercent(long courseId, long contentId, long userId, int courseSymbol, float playPercent) {
        // The login check runs when this method is called, not when the returned Observable is
        // subscribed, so logging in after the call does not change which stream was returned.
        if (LoginUtils.isLogin()) {
            // userId is taken from the argument, not from LoginUtils, even though login state
            // decides whether the request is sent.
            PlayBehaviorReq req = new PlayBehaviorReq(courseId, contentId, userId, courseSymbol, playPercent);
            return ServiceFactory.getServiceFactory().getFreeCourseService().update(req).compose(RxHelper.handleResult());
        } else {
            // When logged out, no request is built. Each subscriber instead receives an
            // IllegalStateException through onError and no items.
            return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    try {
                        emitter.onError(new IllegalStateException("未登录"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Boxed Integer paging lets callers pass null. A call with two int values resolves to this
     * overload, since the other one needs a label type as well.
     */
    public static Observable<ChildcareNodeListResponse> getChildcareNodeList(Integer pageNum, Integer pageSize) {
        ChildcareNodeListReq req = new ChildcareNodeListReq(pageNum, pageSize);
        return ServiceFactory.getServiceFactory().getFreeCourseService().getChildcareNodeList(req).compose(RxHelper.handleResult());
    }

    public static Observable<ChildcareNodeListResponse> getChildcareNodeList(int labelType,int pageNum, int pageSize){
        // Same endpoint and response type as the two-argument overload, but the request also
        // carries a label type ahead of the paging values.
        ChildcareNodeListReq req = new ChildcareNodeListReq(labelType,pageNum, pageSize);
        return ServiceFactory.getServiceFactory().getFreeCourseService().getChildcareNodeList(req).compose(RxHelper.handleResult());
    }

    public static Observable<ChildcareNodeListResponse> getNicoRadioNodeList(int labelType,int pageNum, int pageSize){
        // Returns the same ChildcareNodeListResponse type as getChildcareNodeList but sends a
        // NicoRadioNodeListReq to a separate endpoint.
        NicoRadioNodeListReq req = new NicoRadioNodeListReq(labelType,pageNum, pageSize);
        return ServiceFactory.getServiceFactory().getFreeCourseService().getNicoRadioNodeList(req).compose(RxHelper.handleResult());
    }

    public static Observable<ChildcareNodeDetailBean> getChildcareNodeDetail(long courseId, long nodeId) {
        ChildcareNodeDetailReq request = new ChildcareNodeDetailReq(courseId, nodeId);
        return ServiceFactory.getServiceFactory().getFreeCourseService().getChildcareNodeDetail(request).compose(RxHelper.handleResult());
    }

    public static Observable<ChildcareNodeDetailBean> getNicoRadioNodeDetail(long courseId, long nodeId) {
        // Reuses ChildcareNodeDetailBean as its payload, though it sends a NicoRadioDetailReq to
        // its own endpoint.
        NicoRadioDetailReq request = new NicoRadioDetailReq(courseId, nodeId);
        return ServiceFactory.getServiceFactory().getFreeCourseService().getNicoRadioNodeDetail(request).compose(RxHelper.handleResult());
    }

    public static Observable<LatestWeekBookNodeListRes> getLatestWeekBookNodeList() {
        LatestWeekBookNodeListReq latestWeekBookNodeListReq = new LatestWeekBookNodeListReq();
        return ServiceFactory.getServiceFactory().getFreeCourseService().getLatestWeekBookNodeList(latestWeekBookNodeListReq)
                .compose(RxHelper.handleResult());
    }

    public static Observable<WeekBookRes> getWeekBookHomeLore() {
        HomeLoreReq request = new HomeLoreReq();
        // All request fields are fixed here, so every call sends the same biz type, course symbol
        // and search type and takes no input.
        request.setBizType(5);
        request.setCourseSymbol("weekBook");
        request.setSearchType(1);
        return ServiceFactory.getServiceFactory().getFreeCourseService().getWeekBookHomeLore(request)
                .compose(RxHelper.handleResult());
    }

    public static Observable<Boolean> subscribe(boolean operate, String courseSymbol){
        // Only the course symbol and the operate flag are sent; the Boolean emitted is the payload
        // after handleResult.
        SubscribeReq req = new SubscribeReq();
        req.setCourseSymbol(courseSymbol);
        req.setOperate(operate);
        return ServiceFactory.getServiceFactory().getFreeCourseService().subscribe(req).compose(RxHelper.handleResult());
    }

    public static Observable<Boolean> statisticsShare(ShareReq req){
        // The caller fills in the ShareReq, and it is sent unchanged.
        return ServiceFactory.getServiceFactory().getFreeCourseService().share(req).compose(RxHelper.handleResult());
    }

}
