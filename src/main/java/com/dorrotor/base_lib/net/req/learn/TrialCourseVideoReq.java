/*
 * Pairs a user id with a subject id, both set once in the constructor in that order.
 */
package com.dorrotor.base_lib.net.req.learn;

public class TrialCourseVideoReq {
    private long userId;
    private long subjectId;

    public TrialCourseVideoReq(long userId, long subjectId) {
        this.userId = userId;
        this.subjectId = subjectId;
    }
}
