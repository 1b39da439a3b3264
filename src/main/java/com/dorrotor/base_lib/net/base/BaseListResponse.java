/*
 * Extends the BaseResponse envelope so that data holds an ArrayList of T, and adds the paging
 * fields totalNumber, currentPage and pageSize, each with a getter and a setter.
 */
package com.dorrotor.base_lib.net.base;

import java.util.ArrayList;

/**
 * A page of a list: the items in data plus the paging fields.
 */
public class BaseListResponse<T> extends BaseResponse<ArrayList<T>> {

    private int totalNumber;
    private int currentPage;
    private int pageSize;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Unlike the other paging fields, totalPage has only a getter, so callers can read it but
     * cannot set it through this class.
     */
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }
}
