/*
 * Groups one trade's TradeDetailBean with a TradeMallBean, a TradeGroupBuyDetailBean and a kuaJing
 * flag, each reached through a plain getter and setter pair. The object fields stay null until set
 * and kuaJing defaults to false.
 */
package com.dorrotor.base_lib.net.pay.res;

import com.dorrotor.base_lib.net.bean.TradeGroupBuyDetailBean;

public class QueryMyTradeListRes {
    private TradeDetailBean trade;
    private TradeMallBean mall;
    private boolean kuaJing;
    private TradeGroupBuyDetailBean groupBuyDetail;

    public TradeDetailBean getTrade() {
        return trade;
    }
    public void setTrade(TradeDetailBean trade) {
        this.trade = trade;
    }
    public TradeMallBean getMall() {
        return mall;
    }
    public void setMall(TradeMallBean mall) {
        this.mall = mall;
    }
    public boolean isKuaJing() {
        return kuaJing;
    }
    public void setKuaJing(boolean kuaJing) {
        this.kuaJing = kuaJing;
    }
    public TradeGroupBuyDetailBean getGroupBuyDetail() {
        return groupBuyDetail;
    }
    public void setGroupBuyDetail(TradeGroupBuyDetailBean groupBuyDetail) {
        this.groupBuyDetail = groupBuyDetail;
    }
}
