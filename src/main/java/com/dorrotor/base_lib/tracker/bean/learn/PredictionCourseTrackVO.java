/*
 * Holds the page type and source type as strings, both null until set, in the same string form
 * that RelativeCourseClickBean and UnlockCourseTrackVO use.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of a click on a prediction course.
 */
public class PredictionCourseTrackVO {

    private String page_type;
    private String source_type;

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }
}
