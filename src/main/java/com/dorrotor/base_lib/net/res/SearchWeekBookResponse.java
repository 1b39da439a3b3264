/*
 * Public-field page of weekly book search results with total count and current page number.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.bean.SearchWeekBookBean;

import java.util.List;

public class SearchWeekBookResponse {
    public int totalNumber;
    public long currentPage;
    public List<SearchWeekBookBean> data;
}
