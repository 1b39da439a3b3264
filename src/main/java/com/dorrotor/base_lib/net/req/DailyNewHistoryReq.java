/*
 * Holds a single long dailyDate value, which is zero after the no-argument constructor and can be
 * changed through its setter.
 */
package com.dorrotor.base_lib.net.req;

public class DailyNewHistoryReq {
    private long dailyDate;

    public DailyNewHistoryReq() {
    }

    public DailyNewHistoryReq(long dailyDate) {
        this.dailyDate = dailyDate;
    }

    public long getDailyDate() {
        return dailyDate;
    }

    public void setDailyDate(long dailyDate) {
        this.dailyDate = dailyDate;
    }
}
