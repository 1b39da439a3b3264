/*
 * Pairs a TradeDetailBean trade with groupBuyDetail, which is a plain String rather than a
 * structured bean.
 */
package com.dorrotor.base_lib.net.pay.res;

public class TradeDetailRes {
    private TradeDetailBean trade;
    private String groupBuyDetail;

    public TradeDetailBean getTrade() {
        return trade;
    }

    public String getGroupBuyDetail() {
        return groupBuyDetail;
    }
}
