/*
 * Write-only request of tradeType, tradeStatus, courseId and bizType, each set by its own setter;
 * any field left unset keeps the default 0.
 */
package com.dorrotor.base_lib.net.pay.req;

public class EducationTradeCheckReq {
    private int tradeType;
    private int tradeStatus;
    private long courseId;
    private int bizType;

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
