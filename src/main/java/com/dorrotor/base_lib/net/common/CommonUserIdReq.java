/*
 * Wraps a single userId; the no-argument constructor leaves it 0 until setUserId is called.
 */
package com.dorrotor.base_lib.net.common;

public class CommonUserIdReq {
    private long userId;

    public CommonUserIdReq() {
    }

    public CommonUserIdReq(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
