/*
 * Holds one userId, zero until setUserId is called.
 */
package com.dorrotor.base_lib.net.req.learn;

public class CurrentActivityReq {
    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
