/*
 * Request with a userId and a deviceId, each with getter and setter; deviceId stays null and
 * userId 0 until set.
 */
package com.dorrotor.base_lib.net.live;

public class GetUserSignReq {
    private long userId;
    private String deviceId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
