/*
 * Holds a courseId and a relaId, both long. The only constructor requires both, so there is no
 * no-argument form, but the setters can still replace either value later.
 */
package com.dorrotor.base_lib.net.feedstream.check;

public class FeedStreamPermissionReq {
    private long courseId;
    private long relaId;

    public FeedStreamPermissionReq(long courseId, long relaId) {
        this.courseId = courseId;
        this.relaId = relaId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }
}
