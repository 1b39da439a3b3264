package com.dorrotor.base_lib.tracker.bean.content.group;

/**
 * Properties of the group-buy events of a course detail page.
 */
public class CommonGroupBean {

    private String from;
    private String course_title;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }
}
