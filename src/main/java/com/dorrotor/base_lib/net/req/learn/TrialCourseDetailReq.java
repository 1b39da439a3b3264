/*
 * Holds a user id and a subject id, both fixed by the constructor and never changed.
 */
package com.dorrotor.base_lib.net.req.learn;

public class TrialCourseDetailReq {
    private long userId;
    private long subjectId;

    public TrialCourseDetailReq(long userId, long subjectId) {
        this.userId = userId;
        this.subjectId = subjectId;
    }
}
