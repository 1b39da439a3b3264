/*
 * Holds a userId and a courseId, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class KnowledgeCouponReq {
    private long userId;
    private long courseId;

    public KnowledgeCouponReq(long userId, long courseId) {
        this.userId = userId;
        this.courseId = courseId;
    }
}
