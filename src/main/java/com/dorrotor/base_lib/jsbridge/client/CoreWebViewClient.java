package com.dorrotor.base_lib.jsbridge.client;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorrotor.base_lib.jsbridge.listener.OnWebViewJsActionListener;
import com.dorrotor.base_lib.jsbridge.listener.OnWebViewStateListener;
import com.dorrotor.base_lib.jsbridge.service.BaseH5Service;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The WebView client of the web container. Every URL the page opens goes first to BaseH5Service,
 * which handles the app's own actions (ngmall://, alipays:, outside browsers); any other URL loads
 * in the WebView. Page-load events go to the state listener.
 */
public class CoreWebViewClient extends WebViewClient {

    private OnWebViewStateListener stateListener;
    private BaseH5Service h5Service;

    public CoreWebViewClient(Activity activity, OnWebViewStateListener stateListener, OnWebViewJsActionListener.Base jsActionListener) {
        this.stateListener = stateListener;
        this.h5Service = new BaseH5Service(activity, jsActionListener);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (h5Service.startWork(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        stateListener.onWebViewPageStarted();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        stateListener.onWebViewPageFinished();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        stateListener.onWebViewReceivedError();
    }
}
