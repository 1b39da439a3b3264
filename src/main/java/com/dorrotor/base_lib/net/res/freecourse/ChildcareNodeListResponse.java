/*
 * Read-only holder for a course's node list: the ChildcareNodeBean entries plus the course id,
 * title and cover shared by all of them. The data list may be null.
 */
package com.dorrotor.base_lib.net.res.freecourse;

import java.util.List;

public class ChildcareNodeListResponse {
    private List<ChildcareNodeBean> data;
    private long courseId;
    private String courseTitle;
    private String courseFrontCover;

    public List<ChildcareNodeBean> getData() {
        return data;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseFrontCover() {
        return courseFrontCover;
    }
}
