/*
 * Request carrying one userId, fixed in the constructor with no accessors.
 */
package com.dorrotor.base_lib.net.member;

public class RebateAccountReq {
    private long userId;

    public RebateAccountReq(long userId) {
        this.userId = userId;
    }
}
