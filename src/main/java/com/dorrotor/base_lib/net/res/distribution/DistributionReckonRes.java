/*
 * Read-only holder of an int seeFlag and a long reckonAmount; nothing here assigns either field.
 */
package com.dorrotor.base_lib.net.res.distribution;

public class DistributionReckonRes {
    private int seeFlag;
    private long reckonAmount;

    public int getSeeFlag() {
        return seeFlag;
    }

    public long getReckonAmount() {
        return reckonAmount;
    }
}
