/*
 * Shows a web page inside a fragment. The URL comes from newInstance through a field, or from the
 * arguments after recreation. onViewCreated finds the container and the refresh layout.
 * onActivityCreated then sets the refresh options, builds the web view through a BaseWebViewHolder
 * and loads the processed URL. onDestroy detaches the web view and destroys it through
 * WebViewFactory.
 */
package com.dorrotor.base_lib.jsbridge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseStatusFragment;
import com.dorrotor.base_lib.jsbridge.url.UrlProcessing;
import com.dorrotor.base_lib.jsbridge.webview.WebViewFactory;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

/**
 * Description: H5页面
 */
public class NormalWebViewFragment extends BaseStatusFragment {
    public static String tag = "NormalWebViewFragment";

    protected LinearLayout llWebViewContainer;
    protected BaseWebViewHolder webViewHolder;
    protected SmartRefreshLayout refreshLayout;
    protected WebView webView;
    protected String h5Url;

    /**
     * The URL is held in a field and also in the fragment arguments.
     */
    public static NormalWebViewFragment newInstance(String url) {
        NormalWebViewFragment fragment = new NormalWebViewFragment();
        fragment.h5Url = url;
        Bundle args = new Bundle();
        args.putString("h5Url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Subclasses may return another layout, but it must still contain ll_webview_container and
     * refresh_layout.
     */
    protected int getLayoutId() {
        return R.layout.base_fragment_normal_web_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llWebViewContainer = view.findViewById(R.id.ll_webview_container);
        refreshLayout = view.findViewById(R.id.refresh_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh options are set before the web view is built, and the URL is loaded only after
        // initWebView has set webView.
        initRefreshOption();
        initWebView();
        initEvent();
    }

    private void initEvent() {

        if (webView != null) {
            // The field takes priority, and the arguments are read only when it is null.
            if (h5Url == null && getArguments() != null) {
                h5Url = getArguments().getString("h5Url");
            }
            if (!TextUtils.isEmpty(h5Url)) {
                h5Url = UrlProcessing.process(h5Url);
            }
            NLog.info(tag, "url = " + h5Url);
            webView.loadUrl(h5Url);
        }
    }

    /**
     * Pull-to-refresh and load-more are both off by default. Subclasses can override this, and
     * page completion then ends any refresh.
     */
    protected void initRefreshOption() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
    }

    private void initWebView() {
        // Without an activity, no holder is built and webView stays null, so initEvent loads
        // nothing.
        if (getActivity() == null) {
            return;
        }
        // If this runs again, the old web view is detached and destroyed before a new holder is
        // made.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            WebViewFactory.getWebViewFactory().destroyWebView(webView);
        }
        webViewHolder = new BaseWebViewHolder(getActivity()) {
            @Override
            public void onWebViewPageFinished() {
                super.onWebViewPageFinished();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        };
        webView = webViewHolder.initWebView();
        if (webView != null) {
            llWebViewContainer.addView(webView);
        }
    }

    @Override
    public boolean isShowLoadingView(){
        return false;
    }

    @Override
    public Runnable getRetryAction() {
        // Retrying does nothing for this fragment.
        return new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    @Override
    public View getContainerView() {
        return llWebViewContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NLog.info(tag, "onDestroy");
        if (llWebViewContainer != null && webView != null) {
            llWebViewContainer.removeView(webView);
        }
        if (webView != null) {
            WebViewFactory.getWebViewFactory().destroyWebView(webView);
        }
    }
}
