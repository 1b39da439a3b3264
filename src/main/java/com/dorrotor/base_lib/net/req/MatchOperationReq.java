/*
 * Pairs a srcUserId with a deviceToken string, both fixed by the constructor.
 */
package com.dorrotor.base_lib.net.req;

public class MatchOperationReq {
    private long srcUserId;
    private String deviceToken;

    public MatchOperationReq(long srcUserId, String deviceToken) {
        this.srcUserId = srcUserId;
        this.deviceToken = deviceToken;
    }
}
