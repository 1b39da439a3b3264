package com.dorrotor.base_lib.jsbridge.listener;

/**
 * Receives the page-load events of the WebView client: started, finished, failed.
 */
public interface OnWebViewStateListener {

    void onWebViewPageStarted();

    void onWebViewPageFinished();

    void onWebViewReceivedError();
}
