/*
 * Holds userId, courseId and nowLike, with the last kept as an int rather than a boolean.
 */
package com.dorrotor.base_lib.net.req.learn;

public class LikeEarlyBabyCareCourseReq {
    private long userId;
    private long courseId;
    private int nowLike;

    public LikeEarlyBabyCareCourseReq(long userId, long courseId, int nowLike) {
        this.userId = userId;
        this.courseId = courseId;
        this.nowLike = nowLike;
    }
}
