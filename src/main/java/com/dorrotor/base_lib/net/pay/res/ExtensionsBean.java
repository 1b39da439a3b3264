/*
 * Holds extra pricing figures for one trade, reached through TradeDetailBean.getExtensions. All
 * fields are primitives, so an amount or flag that is never set reads as 0, not null, and a stored
 * 0 cannot be told apart from a missing one. The class only stores values: it does no arithmetic
 * on the amounts and checks no range or sign.
 */
package com.dorrotor.base_lib.net.pay.res;

import java.io.Serializable;

public class ExtensionsBean implements Serializable {
    /**
     * 早教课程是否有 非会员、新升会员、老会员 折年卡活动
     */
    private int early_trade_sub_type;

    /**
     * 会员抵扣
     */
    private long member_discount_amount;

    /**
     * 首次抵扣金额
     */
    private long first_deduction_discount_amount;

    /**
     * 会员免除的税费
     */
    private long vip_free_tax_amount;

    /**
     * 会员券抵扣金额
     */
    private long vip_coupon_discount_amount;

    /**
     * Unlike the other fields this flag has no documented meaning; here it is only stored and
     * returned.
     */
    private int  vip_member_flag;

    /**
     * The field comment names three member groups, but the class maps no values to them; the code
     * is returned as the raw int.
     */
    public int getEarly_trade_sub_type() {
        return early_trade_sub_type;
    }

    public void setEarly_trade_sub_type(int early_trade_sub_type) {
        this.early_trade_sub_type = early_trade_sub_type;
    }

    public long getMember_discount_amount() {
        return member_discount_amount;
    }

    public void setMember_discount_amount(long member_discount_amount) {
        this.member_discount_amount = member_discount_amount;
    }

    public long getFirst_deduction_discount_amount() {
        return first_deduction_discount_amount;
    }

    public void setFirst_deduction_discount_amount(long first_deduction_discount_amount) {
        this.first_deduction_discount_amount = first_deduction_discount_amount;
    }

    public long getVip_free_tax_amount() {
        return vip_free_tax_amount;
    }

    public void setVip_free_tax_amount(long vip_free_tax_amount) {
        this.vip_free_tax_amount = vip_free_tax_amount;
    }

    public long getVip_coupon_discount_amount() {
        return vip_coupon_discount_amount;
    }

    public void setVip_coupon_discount_amount(long vip_coupon_discount_amount) {
        this.vip_coupon_discount_amount = vip_coupon_discount_amount;
    }

    public int getVip_member_flag() {
        return vip_member_flag;
    }

    public void setVip_member_flag(int vip_member_flag) {
        this.vip_member_flag = vip_member_flag;
    }
}
