/*
 * Holds a userId and a tradeId, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class QueryTradeCreditReq {
    private long userId;
    private long tradeId;

    public QueryTradeCreditReq(long userId, long tradeId) {
        this.userId = userId;
        this.tradeId = tradeId;
    }
}
