/*
 * Holds one course click: the course and project ids and names, a page type and a source type.
 * Unlike most sibling beans it uses camelCase fields, and values are stored without checks.
 */
package com.dorrotor.base_lib.tracker.bean.learn;

/**
 * Properties of a course click on the learning home page.
 */
public class LearnHomeCourseTrackVO {

    private String courseId;
    private String courseName;
    private String projectId;
    private String projectName;
    /**
     * An int that defaults to 0, so an unset page type cannot be told apart from a page type of 0.
     */
    private int pageType;
    /**
     * Unlike pageType, this is a string and reads null when unset.
     */
    private String sourceType;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
