// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a refresh starts: the content was pulled down past the header and released. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
