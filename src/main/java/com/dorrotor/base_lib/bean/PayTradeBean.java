/*
 * Describes a trade to be paid: its type code, id and amount, plus group-buy details and a
 * sub-type for early-learning trades. All of this is Serializable state set through setters. Three
 * predicates classify the trade by its type code alone; the other fields never affect them.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class PayTradeBean implements Serializable {

    /**
     * 交易类型
     */
    private int tradeType;
    /**
     * 交易id
     */
    private long tradeId;
    /**
     * 交易支付金额
     */
    private long payment;

    private String groupByDetailUrl;

    /**
     * Set independently of isGroupBuyEarlyGam; nothing here keeps the two flags consistent with
     * each other.
     */
    private boolean isMallGroupBy;

    /**
     * 是否是拼团
     */
    private boolean isGroupBuyEarlyGam;
    /**
     * 拼团类型
     */
    private int groupBuyType;
    private long groupBuyId;
    private int groupBuyDefineId;

    /**
     * 早教支付的课程类型
     */
    int earlyTradeSubType;

    public boolean isMallGroupBy() {
        return isMallGroupBy;
    }

    public void setMallGroupBy(boolean mallGroupBy) {
        isMallGroupBy = mallGroupBy;
    }

    public String getGroupByDetailUrl() {
        return groupByDetailUrl;
    }

    public void setGroupByDetailUrl(String groupByDetailUrl) {
        this.groupByDetailUrl = groupByDetailUrl;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public long getPayment() {
        return payment;
    }

    public void setPayment(long payment) {
        this.payment = payment;
    }

    public boolean isGroupBuyEarlyGam() {
        return isGroupBuyEarlyGam;
    }

    public void setGroupBuyEarlyGam(boolean groupBuyEarlyGam) {
        isGroupBuyEarlyGam = groupBuyEarlyGam;
    }

    public int getGroupBuyType() {
        return groupBuyType;
    }

    public void setGroupBuyType(int groupBuyType) {
        this.groupBuyType = groupBuyType;
    }

    public long getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(long groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public int getGroupBuyDefineId() {
        return groupBuyDefineId;
    }

    public void setGroupBuyDefineId(int groupBuyDefineId) {
        this.groupBuyDefineId = groupBuyDefineId;
    }

    public void setEarlyTradeSubType(int tradeSubType) {
        this.earlyTradeSubType = tradeSubType;
    }

    public int getEarlyTradeSubType() {
        return earlyTradeSubType;
    }

    /**
     * Classification rests only on tradeType: 3 here, 4 in isMathBoxTrade, and 0, 1 or 11 in
     * isMallTrade. A trade therefore matches at most one of the three predicates.
     */
    public boolean isEarlyLearnTrade() {
        return tradeType == 3;
    }

    public boolean isMathBoxTrade() {
        return tradeType == 4;
    }

    /**
     * Uses the same three codes as PayPageTransferVO.isMallTrade, so a new mall code must be added
     * in both places. For example, tradeType 11 gives true and 2 gives false.
     */
    public boolean isMallTrade() {
        return tradeType == 0
                || tradeType == 1
                || tradeType == 11;
    }

}
