/*
 * Write-only request of courseId and subjectId; either stays 0 when its setter is not called.
 */
package com.dorrotor.base_lib.net.req;

public class AuthorityAuditionReq {
    private long courseId;
    private long subjectId;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
