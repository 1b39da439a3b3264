/*
 * Read-only page of a feed: the FeedStreamItemBean items in data with totalPage and currentPage,
 * plus algoId, timeId and the nickName and babyName strings.
 */
package com.dorrotor.base_lib.net.feedstream.bean;

import java.util.List;

public class FeedStreamDataBean {
    private long algoId;
    /**
     * data has no default list, so it stays null when the page was never filled; check it before
     * iterating.
     */
    private List<FeedStreamItemBean> data;
    private int totalPage;
    private int currentPage;
    private String nickName;
    private String babyName;
    private long timeId;

    public long getAlgoId() {
        return algoId;
    }

    public List<FeedStreamItemBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBabyName() {
        return babyName;
    }

    public long getTimeId() {
        return timeId;
    }
}
