/*
 * Puts one web-page row into a vlayout list. setUrl stores the address, and getItemCount turns it
 * into zero or one row. On bind, the holder, created with the shared BaseWebViewHolder, is told to
 * load the stored url.
 */
package com.dorrotor.base_lib.common.webView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;

/**
 *
 * 网页组件：一行，url 不为空时才显示
 */
public class CWebViewAdapter extends BaseDelegateAdapter<CWebViewViewHolder> {
    private Context context;
    private BaseWebViewHolder webViewHolder;
    private String url;

    public CWebViewAdapter(Context context, BaseWebViewHolder webViewHolder) {
        this.context = context;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CWebViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_component_webview, parent, false);

        // Every holder this adapter creates gets the same BaseWebViewHolder instance given to the
        // constructor.
        return new CWebViewViewHolder(view, webViewHolder);
    }

    @Override
    public void onBindViewHolder(CWebViewViewHolder holder, int position) {
        holder.loadUrl(url);
    }

    @Override
    public int getItemCount() {
        // TextUtils.isEmpty treats null and "" alike, so either gives no row, and loadUrl is never
        // reached with an empty address.
        return !TextUtils.isEmpty(url) ? 1 : 0;
    }

    public void setUrl(String url) {
        // Only stores the value. The row appears or disappears when the list next queries
        // getItemCount.
        this.url = url;
    }
}
