/*
 * Holds the values for a purchase: the business type and course ID, plus an optional coupon,
 * distributor user, deduction price, request source and channel. distUserId and deductionPrice are
 * stored boxed so they can be absent. Their getters and setters use primitive long, however, and
 * the getters report an absent value as 0.
 */
package com.dorrotor.base_lib.net.req;

public class CommonBuyReq {
    private long bizType;
    private String bizSymbol;
    private long courseId;
    private String couponId;
    /**
     * Stays null until it is set; the seven-argument constructor always fills it because that
     * constructor takes a primitive.
     */
    private Long distUserId;
    private Long deductionPrice;
    private String requestFrom;
    private String channelCode;


    public CommonBuyReq() {
    }

    /**
     * Leaves all optional fields null, so getDistUserId and getDeductionPrice return 0 and the
     * String getters return null.
     */
    public CommonBuyReq(long bizType, long courseId) {
        this.bizType = bizType;
        this.courseId = courseId;
    }

    /**
     * The primitive arguments are autoboxed, so distUserId and deductionPrice are never null after
     * this; bizSymbol still stays null.
     */
    public CommonBuyReq(long bizType, long courseId, String couponId, long distUserId,
                        long deductionPrice, String requestFrom, String channelCode) {
        this.bizType = bizType;
        this.courseId = courseId;
        this.couponId = couponId;
        this.distUserId = distUserId;
        this.deductionPrice = deductionPrice;
        this.requestFrom = requestFrom;
        this.channelCode = channelCode;
    }

    public long getBizType() {
        return bizType;
    }

    public void setBizType(long bizType) {
        this.bizType = bizType;
    }

    public String getBizSymbol() {
        return bizSymbol;
    }

    public void setBizSymbol(String bizSymbol) {
        this.bizSymbol = bizSymbol;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public long getDistUserId() {
        // Maps null to 0 so callers never unbox a null; for example, after the two-argument
        // constructor this returns 0.
        return distUserId == null ? 0L : distUserId;
    }

    public void setDistUserId(long distUserId) {
        this.distUserId = distUserId;
    }

    public long getDeductionPrice() {
        return deductionPrice == null ? 0L : deductionPrice;
    }

    public void setDeductionPrice(long deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

}
