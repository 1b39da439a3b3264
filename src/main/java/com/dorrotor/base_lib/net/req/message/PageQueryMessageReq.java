/*
 * Mutable holder for a paged query: page number and size stored as boxed Integers behind int
 * accessors, plus a list of message type codes.
 */
package com.dorrotor.base_lib.net.req.message;

import java.util.List;

public class PageQueryMessageReq {
    private Integer pageNumber;
    private Integer pageSize;
    //热点应用
    private List<Integer> messageType;

    public PageQueryMessageReq() {
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<Integer> getMessageType() {
        return messageType;
    }

    /**
     * Stores the list reference as passed, so later changes the caller makes to that list show
     * through getMessageType.
     */
    public void setMessageType(List<Integer> messageType) {
        this.messageType = messageType;
    }
}
