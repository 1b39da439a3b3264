/*
 * Holds one courseId, typed as a string rather than a number.
 */
package com.dorrotor.base_lib.net.req.evalucation;

public class EvaluationPlayReq {
    private String courseId;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
