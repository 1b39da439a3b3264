/*
 * Write-only request: couponId and channelCode Strings stay null, and courseId stays 0, unless
 * their setters are called.
 */
package com.dorrotor.base_lib.net.req;

public class BuyBoxCourseReq {
    private String couponId;
    private String channelCode;
    private long courseId;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
