/*
 * Read-only pair of share-day counters, consecutive days and total days, as ints.
 */
package com.dorrotor.base_lib.net.res.learn;

public class MissionCompleteInfoBean {
    private int shareConsecutiveDays;
    private int shareTotalDays;

    public int getShareConsecutiveDays() {
        return shareConsecutiveDays;
    }

    public int getShareTotalDays() {
        return shareTotalDays;
    }
}
