/*
 * Holds a current user ID, a follow value and a birth status, all boxed so each can be null. The
 * two-argument constructor sets the first two and leaves birthStatus null, so only setBirthStatus
 * fills it.
 */
package com.dorrotor.base_lib.net.req;

public class PersonalDetailReqParams {
    private Long currentUserId;
    /**
     * Typed Long, so it holds a number rather than a flag, and it stays null until it is set.
     */
    private Long follow;

    private Integer birthStatus;



    public PersonalDetailReqParams() {
    }

    public PersonalDetailReqParams(Long currentUserId, Long follow) {
        this.currentUserId = currentUserId;
        this.follow = follow;
    }

    public Long getFollow() {
        return follow;
    }

    public void setFollow(Long follow) {
        this.follow = follow;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Integer getBirthStatus() {
        return birthStatus;
    }

    public void setBirthStatus(Integer birthStatus) {
        this.birthStatus = birthStatus;
    }
}
