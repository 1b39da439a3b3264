/*
 * Holds a course id, a related id and an action, all boxed and all set together by the single
 * constructor; each can be replaced afterwards by its setter, and any of them may be null.
 */
package com.dorrotor.base_lib.net.req.learn;

public class LikeEarlyMusicReq {
    private Long courseId;
    private Long relaId;
    private Integer action;

    public LikeEarlyMusicReq(Long courseId, Long relaId, Integer action) {
        this.courseId = courseId;
        this.relaId = relaId;
        this.action = action;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getRelaId() {
        return relaId;
    }

    public void setRelaId(Long relaId) {
        this.relaId = relaId;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }
}
