/*
 * Request carrying one tradeId, fixed in the constructor.
 */
package com.dorrotor.base_lib.net.pay.req;

public class GetTradeDetailReq {
    private long tradeId;

    public GetTradeDetailReq(long tradeId) {
        this.tradeId = tradeId;
    }
}
