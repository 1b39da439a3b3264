// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * Handle that the layout gives its header in onInitialized. The app's headers keep nothing from
 * it.
 */
public interface RefreshKernel {
}
