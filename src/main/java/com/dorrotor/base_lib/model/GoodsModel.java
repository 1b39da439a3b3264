/*
 * Wraps two daily-new goods queries: each static method builds a request from the given user id,
 * sends it through the goods service obtained from ServiceFactory, and returns that call composed
 * with RxHelper.handleResult(), keeping no state between calls.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.DailyNewHistoryReq;
import com.dorrotor.base_lib.net.req.DailyNewTodayReq;
import com.dorrotor.base_lib.net.res.DailyNewHistoryRes;
import com.dorrotor.base_lib.net.res.DailyNewListBean;

import io.reactivex.Observable;

public class GoodsModel {

    public static Observable<DailyNewHistoryRes> getDailyNewHistory(long userId) {
        DailyNewHistoryReq dailyNewHistoryReq = new DailyNewHistoryReq(userId);
        return ServiceFactory.getServiceFactory().getGoodsService().dailyNewHistory(dailyNewHistoryReq)
                .compose(RxHelper.handleResult());
    }

    /**
     * Same flow as getDailyNewHistory, but the composed stream is typed to DailyNewListBean.
     */
    public static Observable<DailyNewListBean> getDailyNewToday(long userId) {
        DailyNewTodayReq dailyNewTodayReq = new DailyNewTodayReq(userId);
        return ServiceFactory.getServiceFactory().getGoodsService().dailyNewToday(dailyNewTodayReq)
                .compose(RxHelper.handleResult());
    }

}
