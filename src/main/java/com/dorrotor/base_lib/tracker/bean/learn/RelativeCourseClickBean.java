/*
 * Holds one related-course click: the page type, the clicked item's index, and the project and
 * course ids and names. Setters store values without checks, and the strings start as null.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of a click on a related course.
 */
public class RelativeCourseClickBean {

    private String page_type;
    /**
     * An int that defaults to 0, so an unset index reads the same as an explicit 0.
     */
    private int index;
    private String project_id;
    private String project_name;
    private String course_id;
    private String course_name;

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}
