/*
 * Holds a userId and a deviceToken string, the same shape as MatchOperationReq apart from the id's
 * name.
 */
package com.dorrotor.base_lib.net.req;

public class SaveOrUpdateConfigReq {
    private long userId;
    private String deviceToken;

    public SaveOrUpdateConfigReq(long userId, String deviceToken) {
        this.userId = userId;
        this.deviceToken = deviceToken;
    }
}
