package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of a click on a preview course.
 */
public class PreviewCourseClickBean {

    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
