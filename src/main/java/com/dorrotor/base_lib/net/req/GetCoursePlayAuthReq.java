/*
 * Holds courseId and sourceId as strings, not numbers, both set by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class GetCoursePlayAuthReq {
    private String courseId;
    private String sourceId;

    public GetCoursePlayAuthReq(String courseId, String sourceId) {
        this.courseId = courseId;
        this.sourceId = sourceId;
    }
}
