/*
 * Pairs a course ID with a business type; both are zero after the no-argument constructor and can
 * be changed through the setters.
 */
package com.dorrotor.base_lib.net.req;

public class CheckoutTradeReq {
    private long courseId;
    private int bizType;

    public CheckoutTradeReq() {
    }

    public CheckoutTradeReq(long courseId, int bizType) {
        this.courseId = courseId;
        this.bizType = bizType;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
