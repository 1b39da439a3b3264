/*
 * Holds a course id and a related id taken by the only constructor, either of which may be null,
 * and replaceable later through setters.
 */
package com.dorrotor.base_lib.net.req.learn;

public class IsLikeEarlyMusicReq {
    private Long courseId;
    private Long relaId;

    public IsLikeEarlyMusicReq(Long courseId, Long relaId) {
        this.courseId = courseId;
        this.relaId = relaId;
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
}
