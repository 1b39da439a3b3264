/*
 * A holder for a fetched coupon: an id, a name, numeric type codes, an int value, a validity
 * window kept as strings, two limit texts and three use URLs. Every member is a plain getter or
 * setter with no validation, so any combination of codes can be stored. Nothing here chooses among
 * the three URLs or relates the texts to the codes.
 */
package com.dorrotor.base_lib.net.res;

public class FetchCouponRes {

    private String couponId;
    /**
     * The int codes groupType, userScope, terminalType, valueType and goodsLimitType all default
     * to 0 when unset. This class gives no meaning to any particular code.
     */
    private int groupType;
    /**
     * The three use-URL variants are separate fields. Each may be null independently, and the
     * caller decides which one to use.
     */
    private String useUrl;
    private String useUrlWx;
    private String useUrlApp;
    private int userScope;
    /**
     * Unlike the int codes, vipCouponType is a boolean and defaults to false.
     */
    private boolean vipCouponType;
    private String name;
    private int terminalType;
    private int valueType;
    private int goodsLimitType;
    /**
     * value is held as an int with no unit or scale attached by this class.
     */
    private int value;
    /**
     * fromTime and endTime are strings, not timestamps, so no parsing or ordering check happens
     * here. An endTime earlier than fromTime is stored as is.
     */
    private String fromTime;
    private String endTime;
    /**
     * goodsLimitDesc and orderLimitDesc are free-text strings. Nothing here keeps them consistent
     * with goodsLimitType.
     */
    private String goodsLimitDesc;
    private String orderLimitDesc;

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public String getOrderLimitDesc() {
        return orderLimitDesc;
    }

    public void setOrderLimitDesc(String orderLimitDesc) {
        this.orderLimitDesc = orderLimitDesc;
    }

    public int getUserScope() {
        return userScope;
    }

    public void setUserScope(int userScope) {
        this.userScope = userScope;
    }

    public boolean isVipCouponType() {
        return vipCouponType;
    }

    public void setVipCouponType(boolean vipCouponType) {
        this.vipCouponType = vipCouponType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getGoodsLimitType() {
        return goodsLimitType;
    }

    public void setGoodsLimitType(int goodsLimitType) {
        this.goodsLimitType = goodsLimitType;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUseUrlWx() {
        return useUrlWx;
    }

    public void setUseUrlWx(String useUrlWx) {
        this.useUrlWx = useUrlWx;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getUseUrlApp() {
        return useUrlApp;
    }

    public void setUseUrlApp(String useUrlApp) {
        this.useUrlApp = useUrlApp;
    }

    public String getGoodsLimitDesc() {
        return goodsLimitDesc;
    }

    public void setGoodsLimitDesc(String goodsLimitDesc) {
        this.goodsLimitDesc = goodsLimitDesc;
    }
}
