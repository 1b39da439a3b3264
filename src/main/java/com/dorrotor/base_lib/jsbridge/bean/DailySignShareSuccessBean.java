package com.dorrotor.base_lib.jsbridge.bean;

/**
 * Sent to the daily-sign page's callback when a share finished: type "share_success".
 */
public class DailySignShareSuccessBean {

    private String type;

    public DailySignShareSuccessBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
