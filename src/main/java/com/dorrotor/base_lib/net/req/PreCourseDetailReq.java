package com.dorrotor.base_lib.net.req;

public class PreCourseDetailReq {
    private long CourseId;
    private long relaId;

    public PreCourseDetailReq(long CourseId, long relaId) {
        this.CourseId = CourseId;
        this.relaId = relaId;
    }
}
