/*
 * Pairs a course id with a list of LearnMusicBean items. The field and its accessors use the
 * spelling nusicVenueList, and the getter returns the stored list itself rather than a copy.
 */
package com.dorrotor.base_lib.net.res.learn;

import java.util.List;

public class EarlyPageQueryMusicRes {
    private long courseId;

    private List<LearnMusicBean> nusicVenueList;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public List<LearnMusicBean> getNusicVenueList() {
        return nusicVenueList;
    }

    public void setNusicVenueList(List<LearnMusicBean> nusicVenueList) {
        this.nusicVenueList = nusicVenueList;
    }
}
