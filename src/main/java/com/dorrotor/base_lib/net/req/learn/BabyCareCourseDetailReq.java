/*
 * Holds a userId and a courseId, both set by the constructor.
 */
package com.dorrotor.base_lib.net.req.learn;

public class BabyCareCourseDetailReq {
    private long userId;
    private long courseId;

    public BabyCareCourseDetailReq(long userId, long courseId) {
        this.userId = userId;
        this.courseId = courseId;
    }
}
