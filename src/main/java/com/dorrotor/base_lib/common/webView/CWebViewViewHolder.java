/*
 * Places a WebView from a BaseWebViewHolder inside a RecyclerView item. The constructor looks up
 * the container and then attaches the WebView, and loadUrl hands loading to that same holder.
 */
package com.dorrotor.base_lib.common.webView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.tencent.smtt.sdk.WebView;

public class CWebViewViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout llWebViewContainer;

    private BaseWebViewHolder webViewHolder;

    public CWebViewViewHolder(View itemView, BaseWebViewHolder holder) {
        super(itemView);
        this.webViewHolder = holder;
        initView();
        initData();
    }

    private void initView() {
        llWebViewContainer = itemView.findViewById(R.id.ll_webView_container);
    }

    private void initData() {
        WebView webView = webViewHolder.initWebViewInRecyclerView();

        // Clearing first keeps at most one WebView in the container. A null WebView leaves the
        // item empty.
        llWebViewContainer.removeAllViews();

        //设置当前itemWebView的现实
        if (webView != null) {
            // Makes the WebView non-focusable so it does not take focus away from the surrounding
            // list.
            webView.setFocusable(false);
            llWebViewContainer.addView(webView);
        }
    }

    public void loadUrl(String url) {
        webViewHolder.loadUrl(url);

    }
}
