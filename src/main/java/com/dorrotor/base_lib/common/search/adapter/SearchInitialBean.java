package com.dorrotor.base_lib.common.search.adapter;

import java.util.List;

/**
 * One block of the search start page (e.g. history or hot keywords): its title, whether it can
 * be cleared, and its keywords.
 */
public class SearchInitialBean {

    private String title;
    private boolean showClear;
    private List<SearchInitialItemBean> items;

    public String getTitle() {
        return title;
    }

    public boolean isShowClear() {
        return showClear;
    }

    public List<SearchInitialItemBean> getItems() {
        return items;
    }
}
