package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of the "buy card" event: where the purchase started.
 */
public class BuyCardBean {

    private String buy_source;

    public BuyCardBean(String buy_source) {
        this.buy_source = buy_source;
    }

    public String getBuy_source() {
        return buy_source;
    }
}
