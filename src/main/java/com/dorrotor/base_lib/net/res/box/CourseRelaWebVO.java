/*
 * Read-only holder pairing a numeric relaId with a title string.
 */
package com.dorrotor.base_lib.net.res.box;

public class CourseRelaWebVO {
    private long relaId;
    private String title;

    public long getRelaId() {
        return relaId;
    }

    public String getTitle() {
        return title;
    }
}
