/*
 * Callback contract for a web chrome client: load progress, entering and leaving HTML5 video full
 * screen, and a file chooser request that receives both a single-Uri and a Uri-array callback and
 * returns a boolean.
 */
package com.dorrotor.base_lib.jsbridge.listener;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public interface OnWebViewChromeListener {

    void onProgressChanged(WebView view, int newProgress);

    /**
     * 加载html5视频全屏
     */
    void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

    /**
     * 退出全屏
     */
    void onHideCustomView();

    /**
     * webview去进行选择图片
     */
    boolean onShowFileChooser(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles, boolean uri);
}
