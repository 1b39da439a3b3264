/*
 * Carries a payment's outcome as one Serializable value object: result flag, trade type and id,
 * channel, and a remaining-millisecond count. It adds two derived reads, one for the channel text
 * and one for the mall check.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class PayPageTransferVO implements Serializable {

    /**
     * 支付结果
     */
    private boolean payResult;

    /**
     * 交易类型
     */
    private int tradeType;
    /**
     * 交易id
     */
    private long tradeId;
    /**
     * 支付渠道
     */
    private PaymentChannelEnum paymentChannelEnum;

    /**
     * A plain holder for a time in milliseconds; nothing here counts it down or checks its sign.
     */
    private long millisUntilFinished;

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

    public PaymentChannelEnum getPaymentChannelEnum() {
        return paymentChannelEnum;
    }

    public void setPaymentChannelEnum(PaymentChannelEnum paymentChannelEnum) {
        this.paymentChannelEnum = paymentChannelEnum;
    }

    public void setMillisUntilFinished(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    public long getMillisUntilFinished(){
        return millisUntilFinished;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Falls back to an empty string when no channel is set, so callers can display it without a
     * null check.
     */
    public String getPaywayDesc(){
        return paymentChannelEnum != null ? paymentChannelEnum.getDesc() : "";
    }

    /**
     * Trade types 0, 1 and 11 count here, matching PayTradeBean.isMallTrade.
     */
    public boolean isMallTrade() {
        return tradeType == 0 || tradeType == 1 || tradeType == 11;
    }
}
