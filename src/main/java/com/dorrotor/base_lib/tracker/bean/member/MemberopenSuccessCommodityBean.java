/*
 * Records a successful membership card opening, built through a nested fluent Builder whose three
 * values the private constructor copies into the instance via its setters. All values are strings,
 * including the paid amount, so no numeric parsing or validation happens here.
 */
package com.dorrotor.base_lib.tracker.bean.member;

/**
 * 会员开卡成功
 */
public class MemberopenSuccessCommodityBean {


    private String source_from; //来源页面
    private String card_name; //购买商品名称
    private String card_payment_amount; //实际支付金额


    private MemberopenSuccessCommodityBean(Builder b) {
        setSource_from(b.source_from);
        setCard_name(b.card_name);
        setCard_payment_amount(b.card_payment_amount);
    }


    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_payment_amount() {
        return card_payment_amount;
    }

    /**
     * The amount is kept exactly as the caller formatted it, so "9.9" and "9.90" stay distinct
     * values.
     */
    public void setCard_payment_amount(String card_payment_amount) {
        this.card_payment_amount = card_payment_amount;
    }

    public static final class Builder {

        private String source_from; //来源页面
        private String card_name; //购买商品名称
        private String card_payment_amount; //实际支付金额


        /**
         * No argument is required, so build works with nothing set.
         */
        public Builder() {
        }

        public Builder source_from(String val) {
            source_from = val;
            return this;
        }
        public Builder card_name(String val) {
            card_name = val;
            return this;
        }
        public Builder card_payment_amount(String val) {
            card_payment_amount = val;
            return this;
        }
        /**
         * Each call creates a new instance; values never set remain null.
         */
        public MemberopenSuccessCommodityBean build() {
            return new MemberopenSuccessCommodityBean(this);
        }
    }
}
