/*
 * Holds a user ID and an int includeMathGame value. userId is boxed and may be null, while
 * includeMathGame stays 0 unless the two-argument constructor or the setter sets it.
 */
package com.dorrotor.base_lib.net.req;

public class MyCourseListReq {
    private Long userId;
    private int includeMathGame;

    public MyCourseListReq() {
    }

    /**
     * Leaves includeMathGame at 0.
     */
    public MyCourseListReq(Long userId) {
        this.userId = userId;
    }

    public MyCourseListReq(Long userId, int includeMathGame) {
        this.userId = userId;
        this.includeMathGame = includeMathGame;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getIncludeMathGame() {
        return includeMathGame;
    }

    public void setIncludeMathGame(int includeMathGame) {
        this.includeMathGame = includeMathGame;
    }
}
