/*
 * Holds one courseId, fixed when the instance is constructed.
 */
package com.dorrotor.base_lib.net.req.box;

public class CouponReq {
    private long courseId;

    public CouponReq(long courseId) {
        this.courseId = courseId;
    }
}
