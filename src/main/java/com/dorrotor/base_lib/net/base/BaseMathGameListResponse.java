package com.dorrotor.base_lib.net.base;

import java.util.ArrayList;

/**
 * The math game and education comment page of a list; callers copy it into a BaseListResponse.
 */
public class BaseMathGameListResponse<T> {

    private ArrayList<T> data;
    private int totalNumber;
    private int currentPage;
    private int pageSize;

    public ArrayList<T> getData() {
        return data;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }
}
