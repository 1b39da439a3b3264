/*
 * Exposes three credit-service calls as static Observables: a config lookup, a credit value for
 * one user and trade, and a first-order check. Each builds its request, calls the service from
 * ServiceFactory and passes the result through RxHelper.handleResult().
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.QueryFirstOrderUserReq;
import com.dorrotor.base_lib.net.req.QueryTradeCreditReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.CreditConfigRes;
import com.dorrotor.base_lib.net.res.QueryTradeCreditRes;

import io.reactivex.Observable;

public class CreditModel {
    /**
     * Sends a fresh VoidReq, so the config request depends on no caller input.
     */
    public static Observable<CreditConfigRes> queryCreditConfig() {
        VoidReq voidReq = new VoidReq();

        return ServiceFactory.getServiceFactory().getCreditService().queryCreditConfig(voidReq).compose(RxHelper.handleResult());
    }
    /***
     * 查询学分
     *
     * @return QueryTradeCreditRes
     */
    public static Observable<QueryTradeCreditRes> queryTradeCreditVal(long userId, long tradeId) {
        // Both ids are passed to the request constructor user first, then trade.
        QueryTradeCreditReq request = new QueryTradeCreditReq(userId, tradeId);
        return ServiceFactory.getServiceFactory().getCreditService().queryTradeCreditVal(request).compose(RxHelper.handleResult());
    }

    /**
     * 是否为首单用户
     *
     * @param bizType
     * @param appUserId
     */
    public static Observable<Boolean> isFirstOrderUser(int bizType, long appUserId) {
        // After handleResult the stream emits the Boolean payload itself, so callers receive true
        // or false directly.
        QueryFirstOrderUserReq request = new QueryFirstOrderUserReq(bizType, appUserId);

        return ServiceFactory.getServiceFactory().getCreditService().isFirstOrderUser(request).compose(RxHelper.handleResult());
    }
}
