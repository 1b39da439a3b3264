/*
 * Request for one feed page: the constructor fixes pageNumber and pageSize, while feedColumnId and
 * timeId stay null unless set; timeId is a String here, though FeedStreamDataBean holds it as a
 * long.
 */
package com.dorrotor.base_lib.net.feedstream.bean;

public class FeedStreamReq {
    private String feedColumnId;
    private String timeId;
    private int pageNumber;
    private int pageSize;

    public FeedStreamReq(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public void setFeedColumnId(String feedColumnId) {
        this.feedColumnId = feedColumnId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }
}
