/*
 * Receives touch down/up and scroll changes from a web view; onScrollChanged gets only the
 * vertical offset, onScrollChanged2 the new and old positions.
 */
package com.dorrotor.base_lib.jsbridge.listener;

/**
 * webView 滚动监听
 **/
public interface OnWebViewScrollChangeListener {

    void onScrollChanged(int dstY);

    /**
     * webView滑动回调
     */
    void onScrollChanged2(int newLeft, int newTop, int oldLeft, int oldTop);

    /**
     * webView ActionDown回调
     */
    void onActionDown();

    /**
     * webView ActionUp回调
     */
    void onActionUp();
}
