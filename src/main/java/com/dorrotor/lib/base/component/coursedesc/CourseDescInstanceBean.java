package com.dorrotor.lib.base.component.coursedesc;

/**
 * Arguments of CourseDescFragment: the description page url, the course id and the banner
 * location.
 */
public class CourseDescInstanceBean {

    private String url;
    private long courseId;
    private int location = -1;

    public String getUrl() {
        return url;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getLocation() {
        return location;
    }
}
