/*
 * Static helpers for trade queries with no instance or state. They cover one trade's detail by id,
 * the trade list from a caller-built QueryMyTradeListReq, and course trades through the education
 * service. Each call builds or forwards one request and composes it with RxHelper.handleResult().
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.pay.req.EducationTradeCheckReq;
import com.dorrotor.base_lib.net.pay.req.GetTradeDetailReq;
import com.dorrotor.base_lib.net.pay.req.QueryMyTradeListReq;
import com.dorrotor.base_lib.net.pay.res.EducationTradeDetailRes;
import com.dorrotor.base_lib.net.pay.res.TradeDetailRes;

import io.reactivex.Observable;

import java.util.List;

public class TradeModel {

    public static Observable<TradeDetailRes> getTradeDetail(long tradeId) {
        GetTradeDetailReq req = new GetTradeDetailReq(tradeId);
        return ServiceFactory.getServiceFactory().getTradeService()
                .getTradeDetail(req).compose(RxHelper.handleResult());
    }
    /**
     * 在线订单列表
     */
    public static Observable<List<TradeDetailRes>> onlineGetOrderList(QueryMyTradeListReq queryMyTradeListReq) {
        return ServiceFactory.getServiceFactory().getTradeService().queryMyTradeList(queryMyTradeListReq).compose(RxHelper.handleResult());
    }

    /*
     * 获取课程的交易详情
     */
    public static Observable<List<EducationTradeDetailRes>> getEducationTradeNoPay(int tradeStatus, int tradeType, long courseId, int bizType) {
        EducationTradeCheckReq checkReq = new EducationTradeCheckReq();
        // The signature takes tradeStatus before tradeType, while the setters run in the other
        // order. Each value still reaches its own field, but call sites must follow the signature
        // order.
        checkReq.setTradeType(tradeType);
        checkReq.setTradeStatus(tradeStatus);
        checkReq.setCourseId(courseId);
        checkReq.setBizType(bizType);
        return ServiceFactory.getServiceFactory().getEducationService().getEducationTradeNoPay(checkReq).compose(RxHelper.handleResult());
    }

}
