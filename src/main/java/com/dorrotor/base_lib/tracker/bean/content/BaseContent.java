/*
 * Holds the course id and title that ViewCourseDetail and ViewLessonDetail inherit; both strings
 * stay null until their setters run, and neither setter checks its value.
 */
package com.dorrotor.base_lib.tracker.bean.content;

/**
 * Properties every course event carries.
 */
public class BaseContent {

    private String course_id;
    private String course_title;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }
}
