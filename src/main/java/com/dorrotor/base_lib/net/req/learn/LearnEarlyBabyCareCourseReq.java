/*
 * Has the same userId and courseId pair as BabyCareCourseDetailReq, both set by the constructor.
 */
package com.dorrotor.base_lib.net.req.learn;

public class LearnEarlyBabyCareCourseReq {
    private long userId;
    private long courseId;

    public LearnEarlyBabyCareCourseReq(long userId, long courseId) {
        this.userId = userId;
        this.courseId = courseId;
    }
}
