/*
 * Request body holding a courseId, a channelCode and a distUserId; it has setters only, so nothing
 * in this class reads the values back.
 */
package com.dorrotor.base_lib.net.bean;

public class BuyMathGameReq {
    private long courseId;
    private String channelCode;
    private long distUserId;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setDistUserId(long distUserId) {
        this.distUserId = distUserId;
    }
}
