package com.dorrotor.base_lib.net.base;

import java.util.ArrayList;

/**
 * The knowledge service's page of a list. It names the page pageNumber where BaseListResponse has
 * currentPage; callers copy it into a BaseListResponse.
 */
public class BaseKnowledgeListResponse<T> {

    private ArrayList<T> data;
    private int totalNumber;
    private int pageNumber;
    private int pageSize;

    public ArrayList<T> getData() {
        return data;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }
}
