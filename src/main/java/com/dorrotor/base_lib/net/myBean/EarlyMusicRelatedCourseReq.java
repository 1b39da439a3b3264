/*
 * Carries a single relaId as a one-field request object, set through the constructor or the
 * setter.
 */
package com.dorrotor.base_lib.net.myBean;

public class EarlyMusicRelatedCourseReq {
    private long relaId;

    public EarlyMusicRelatedCourseReq(long relaId) {
        this.relaId = relaId;
    }

    public long getRelaId() {
        return relaId;
    }

    public void setRelaId(long relaId) {
        this.relaId = relaId;
    }
}
