/*
 * Read-only feed card for a course, with getters only: course and rela ids and titles, a front
 * cover, play data, a free flag and its category's id, name and cover.
 */
package com.dorrotor.base_lib.net.feedstream.bean.course;

public class MicroFeedCourseBean {
    private long courseId;
    private String courseTitle;
    private long relaId;
    private String relaTitle;
    private String frontCover;
    /**
     * onTrail and courseFree are separate flags read through isOnTrail and isCourseFree; both
     * default to false when not filled.
     */
    private boolean onTrail;
    /**
     * The play count comes already as a String, so this class has no number to format or compare.
     */
    private String playCountStr;
    private String playUrl;
    private String categoryName;
    private String categoryFrontCover;
    private boolean courseFree;
    private long categoryId;

    public long getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public long getRelaId() {
        return relaId;
    }

    public String getRelaTitle() {
        return relaTitle;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public boolean isOnTrail() {
        return onTrail;
    }

    public String getPlayCountStr() {
        return playCountStr;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryFrontCover() {
        return categoryFrontCover;
    }

    public boolean isCourseFree() {
        return courseFree;
    }

    public long getCategoryId() {
        return categoryId;
    }
}
