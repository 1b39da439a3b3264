package com.dorrotor.base_lib.common.search.adapter;

/**
 * One keyword of a search start-page block, marked when it is a hot one.
 */
public class SearchInitialItemBean {

    private String text;
    private boolean hot;

    public String getText() {
        return text;
    }

    public boolean isHot() {
        return hot;
    }
}
