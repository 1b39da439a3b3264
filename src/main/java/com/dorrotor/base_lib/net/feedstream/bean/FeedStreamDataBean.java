package com.dorrotor.base_lib.net.feedstream.bean;

import java.util.Collection;

public class FeedStreamDataBean {
    private long algoId;
    private Collection<?> data;
    private int totalPage;
    private int currentPage;
    private String nickName;
    private String babyName;

    public long getAlgoId() {
        return algoId;
    }

    public Collection<?> getData() {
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
}
