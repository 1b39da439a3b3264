/*
 * Read-only popup config holding an H5 page id, a tip delay, an id, and a start time and end time.
 */
package com.dorrotor.base_lib.net.res;

public class QueryGroupBuyPopupRes {
    private String h5PageId;
    /**
     * The delay is an int while the start and end times are long, and none of them has a setter.
     */
    private int delayTipsTime;
    private long id;
    private long endTime;
    private long startTime;

    public String getH5PageId() {
        return h5PageId;
    }

    public int getDelayTipsTime() {
        return delayTipsTime;
    }

    public long getId() {
        return id;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
