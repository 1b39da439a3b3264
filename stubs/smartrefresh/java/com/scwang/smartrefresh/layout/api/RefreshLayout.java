// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners and headers see it: ends a refresh or a load-more and tells
 * whether a load-more is running.
 */
public interface RefreshLayout {

    void finishRefresh();

    /** Ends the running refresh after {@code delayed} milliseconds. */
    void finishRefresh(int delayed);

    void finishLoadmore();

    /** Ends the running load-more after {@code delayed} milliseconds. */
    void finishLoadmore(int delayed);

    boolean isLoading();
}
