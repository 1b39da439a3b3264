/*
 * Holds five strings about a viewed course: its id, type, name, stage and page type. Setters store
 * values as given, and nothing checks the fields or ties them to one another.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of the course detail view event.
 */
public class CourseDetailReadBean {

    private String course_id;
    private String course_type;
    private String course_name;
    private String course_stage;
    /**
     * Stored as a string here, while LearnHomeCourseTrackVO keeps its page type as an int, so a
     * value cannot move between the two without conversion.
     */
    private String page_type;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_stage() {
        return course_stage;
    }

    public void setCourse_stage(String course_stage) {
        this.course_stage = course_stage;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }
}
