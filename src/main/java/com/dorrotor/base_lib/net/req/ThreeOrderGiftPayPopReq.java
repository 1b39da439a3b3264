/*
 * Holds a user id, a trade id and a payment amount, set together through the three-argument
 * constructor or one at a time through the setters.
 */
package com.dorrotor.base_lib.net.req;

public class ThreeOrderGiftPayPopReq {
    private long userId;//	Long	Y	用户id
    private String tradeId;//	string	Y	交易号
    private long payAmount;//	Long	Y	支付金额

    /**
     * Leaves userId and payAmount at 0 and tradeId null until the setters run.
     */
    public ThreeOrderGiftPayPopReq() {
    }

    public ThreeOrderGiftPayPopReq(long userId, String tradeId, long payAmount) {
        this.userId = userId;
        this.tradeId = tradeId;
        this.payAmount = payAmount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }
}
