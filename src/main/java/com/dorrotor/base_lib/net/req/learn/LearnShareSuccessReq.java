/*
 * Holds an int level and a long subjectId from the constructor.
 */
package com.dorrotor.base_lib.net.req.learn;

public class LearnShareSuccessReq {
    private int level;
    private long subjectId;

    public LearnShareSuccessReq(int level, long subjectId) {
        this.level = level;
        this.subjectId = subjectId;
    }
}
