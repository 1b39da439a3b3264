package com.dorrotor.base_lib.utils.swipe.interfaces;

/**
 * Each cell's layout id is looked up by its adapter position.
 */
public interface SwipeAdapterInterface {
    /**
     * Return the layout resource id of a cell.
     */
    public int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
