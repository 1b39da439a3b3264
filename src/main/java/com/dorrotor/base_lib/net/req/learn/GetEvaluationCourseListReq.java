/*
 * Holds one babyId, given to the constructor and never changed.
 */
package com.dorrotor.base_lib.net.req.learn;

public class GetEvaluationCourseListReq {
    private long babyId;

    public GetEvaluationCourseListReq(long babyId) {
        this.babyId = babyId;
    }
}
