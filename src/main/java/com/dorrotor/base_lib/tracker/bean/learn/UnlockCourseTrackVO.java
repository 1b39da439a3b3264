/*
 * Holds an int position and a string source type; the position defaults to 0 and the source type
 * is null until set.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of a click on unlocking a course.
 */
public class UnlockCourseTrackVO {

    private int position;
    private String source_type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }
}
