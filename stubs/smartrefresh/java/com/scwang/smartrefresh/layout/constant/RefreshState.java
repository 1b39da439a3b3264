// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/** The states the refresh layout moves through and reports to its header. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    PullDownCanceled,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    Loading
}
