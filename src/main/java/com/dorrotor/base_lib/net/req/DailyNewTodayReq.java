/*
 * Holds a single long clickItemId value, which is zero after the no-argument constructor and can
 * be changed through its setter.
 */
package com.dorrotor.base_lib.net.req;

public class DailyNewTodayReq {
    private long clickItemId;

    public DailyNewTodayReq() {
    }

    public DailyNewTodayReq(long clickItemId) {
        this.clickItemId = clickItemId;
    }

    public long getClickItemId() {
        return clickItemId;
    }

    public void setClickItemId(long clickItemId) {
        this.clickItemId = clickItemId;
    }
}
