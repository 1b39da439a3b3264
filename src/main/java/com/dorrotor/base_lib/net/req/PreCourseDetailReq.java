/*
 * Holds a courseId and a relaId, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class PreCourseDetailReq {
    private long courseId;
    private long relaId;

    public PreCourseDetailReq(long courseId, long relaId) {
        this.courseId = courseId;
        this.relaId = relaId;
    }
}
