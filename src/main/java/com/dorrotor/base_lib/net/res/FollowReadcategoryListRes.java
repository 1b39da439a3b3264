/*
 * Read-only course header (front cover, id and title) followed by the list of its
 * ReadcategoryListBean entries.
 */
package com.dorrotor.base_lib.net.res;

import java.util.List;

public class FollowReadcategoryListRes {
    private String courseFrontCover;
    private long courseId;
    private String courseTitle;
    /**
     * Null when absent, and getData returns this same list reference rather than a copy.
     */
    private List<ReadcategoryListBean> data;

    public String getCourseFrontCover() {
        return courseFrontCover;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public List<ReadcategoryListBean> getData() {
        return data;
    }
}
