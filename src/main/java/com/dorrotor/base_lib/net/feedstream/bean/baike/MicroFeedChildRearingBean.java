/*
 * Carries one node's id, title, front cover and pageview data as a plain mutable bean whose
 * accessors only read or write their fields.
 */
package com.dorrotor.base_lib.net.feedstream.bean.baike;

public class MicroFeedChildRearingBean {
    private long nodeId;
    private String nodeTitle;
    private String nodeFrontCover;
    private long pageviewNum;
    /**
     * Kept separately from pageviewNum; nothing here formats one into the other, so the two can
     * disagree if only one is set.
     */
    private String pageviewNumStr;

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public String getNodeFrontCover() {
        return nodeFrontCover;
    }

    public void setNodeFrontCover(String nodeFrontCover) {
        this.nodeFrontCover = nodeFrontCover;
    }

    public long getPageviewNum() {
        return pageviewNum;
    }

    public void setPageviewNum(long pageviewNum) {
        this.pageviewNum = pageviewNum;
    }

    public String getPageviewNumStr() {
        return pageviewNumStr;
    }

    public void setPageviewNumStr(String pageviewNumStr) {
        this.pageviewNumStr = pageviewNumStr;
    }
}
