package com.dorrotor.base_lib.common.search.adapter;

/**
 * Taps on the search start page: clear a block, or pick a keyword.
 */
public interface SearchInitialListener {

    void clearInitial();

    void onInitialItemClick(String text, boolean isHot);
}
