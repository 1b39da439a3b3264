package com.dorrotor.base_lib.widget.popwindow.listener;

/**
 * The sort order picked in the sort pop-up: 1, 2 or 3, in the order of its entries.
 */
public interface ChooseSortTypeListener {

    void chooseSortType(int sortType);
}
