/*
 * Read-only coupon record: an int valueType and value, a name, fromTime and endTime strings, and
 * text describing order and goods limits.
 */
package com.dorrotor.base_lib.net.myBean;

public class CouponsBean {
    private int valueType;
    private int value;
    private String orderLimitDesc;
    private String name;
    /**
     * fromTime and endTime are Strings, so comparing them as times needs parsing first.
     */
    private String fromTime;
    private String endTime;
    private String goodsLimitDesc;

    public int getValueType() {
        return valueType;
    }

    public int getValue() {
        return value;
    }

    public String getOrderLimitDesc() {
        return orderLimitDesc;
    }

    public String getName() {
        return name;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGoodsLimitDesc() {
        return goodsLimitDesc;
    }
}
