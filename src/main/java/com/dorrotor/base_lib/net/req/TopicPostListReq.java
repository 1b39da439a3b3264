/*
 * Holds searchType, orderType, topicId, pageNumber and pageSize, each written by its own setter;
 * its fields match PostListReq exactly.
 */
package com.dorrotor.base_lib.net.req;

public class TopicPostListReq {
    private int searchType;
    private int orderType;
    /**
     * Stays 0 when setTopicId is not called.
     */
    private long topicId;
    private int pageNumber;
    private int pageSize;

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
