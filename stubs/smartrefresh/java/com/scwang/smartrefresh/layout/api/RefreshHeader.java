// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A header view placed as a child of the refresh layout. The layout shows it above the content
 * while the content is pulled down, and reports the pull and the refresh states to it.
 */
public interface RefreshHeader {

    /** The view the layout shows above its content. */
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called once the header has been measured; height is the header's height in pixels. */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /** The finger pulls the content down: offset pixels, percent = offset / height. */
    void onPullingDown(float percent, int offset, int height, int extendHeight);

    /** The finger is up and the content moves back on its own. */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /** The refresh starts. */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /** The refresh ends; returns how many milliseconds the header stays out before it retracts. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
