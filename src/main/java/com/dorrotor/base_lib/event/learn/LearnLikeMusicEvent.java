/*
 * Carries a course id, a relaId and a like flag, all set by the constructor and each replaceable
 * through its setter.
 */
package com.dorrotor.base_lib.event.learn;

public class LearnLikeMusicEvent{
    /**
     * These fields are package-private, so classes in this package can read them without the
     * getters.
     */
    long courseId;
    long relaId;
    boolean isLike;
    public LearnLikeMusicEvent(long courseId, long relaId, boolean isLike){
        this.courseId = courseId;
        this.relaId = relaId;
        this.isLike = isLike;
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

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
