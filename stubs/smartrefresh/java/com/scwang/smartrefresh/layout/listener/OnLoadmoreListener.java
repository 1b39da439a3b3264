// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a load-more starts: pulled up at the end of the content, or autoLoadmore. */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
