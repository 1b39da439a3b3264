package com.dorrotor.base_lib.net.live;

public class PushDetailReq {
    private long userId;
    private String deviceId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
