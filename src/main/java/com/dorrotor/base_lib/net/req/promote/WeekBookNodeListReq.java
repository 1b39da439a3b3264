/*
 * Takes the week-book id in the constructor, while the course id is filled later by its setter.
 */
package com.dorrotor.base_lib.net.req.promote;

public class WeekBookNodeListReq {
    /**
     * Stays 0 unless setCourseId is called.
     */
    private long courseId;
    private long weekBookId;

    public WeekBookNodeListReq(long weekBookId) {
        this.weekBookId = weekBookId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
