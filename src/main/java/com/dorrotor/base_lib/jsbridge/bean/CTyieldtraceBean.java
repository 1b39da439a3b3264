/*
 * Carries one trade-tracking record: the page, the commodity's id, name and index, the trade id
 * and the trade's total price. It implements Serializable so the whole object can go through Java
 * serialization, and its accessors only read and write the fields, with no checks.
 */
package com.dorrotor.base_lib.jsbridge.bean;

import java.io.Serializable;

public class CTyieldtraceBean implements Serializable {
    private String page_name;
    private String commodity_id;
    private String commodity_name;
    private String commodity_index;
    private String trade_id;
    /**
     * Unlike the String fields, which stay null until set, this long reads 0 when never set.
     */
    private long trade_totalPrice;


    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public String getCommodity_index() {
        return commodity_index;
    }

    public void setCommodity_index(String commodity_index) {
        this.commodity_index = commodity_index;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public long getTrade_totalPrice() {
        return trade_totalPrice;
    }

    public void setTrade_totalPrice(long trade_totalPrice) {
        this.trade_totalPrice = trade_totalPrice;
    }
}
