/*
 * Base web page screen for subclasses to extend. onCreate builds a title bar, a pull-to-refresh
 * layout, a web view container, a cover layer and a bottom container. It then creates a
 * BaseWebViewHolder as an anonymous subclass, whose callbacks drive the title, the toolbar icons,
 * the refresh state and the error or content display, and adds its CoreWebView to the container.
 * Subclasses load pages with loadUrl, add extra views and hook webCallToRefresh and
 * onGroupBuyShareItemClick. The class is abstract, so subclasses must also supply onRefresh for
 * the OnRefreshListener interface. Back navigation walks the web history before finishing with
 * result 402, and a page that closes itself finishes with 403.
 */
package com.dorrotor.base_lib.jsbridge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.jsbridge.webview.CoreWebView;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 简单 的webview页Activity
 */
public abstract class BaseSimpleWebViewActivity extends BaseStatusActivity
        implements OnRefreshListener,
        View.OnClickListener {
    private ImageView ivClose;
    private TextView tvTitle;
    private ImageView ivShopCar;
    private RelativeLayout shareContainer;
    private TextView mDistTag;
    private LinearLayout llWebViewContainer;
    private SmartRefreshLayout refreshLayout;

    IGlobalService globalService;

    /**
     * Records whether the page asked for pull-to-refresh. The layout's own enabled flag is
     * switched off while the page is scrolled, so this field is what lets onScrollChanged turn it
     * back on at the top.
     */
    protected boolean isH5EnableRefresh = false;

    protected BaseWebViewHolder webViewHolder;

    private FrameLayout mCoverView;
    private FrameLayout mBottomContainer;
    private ImmersionBar mImmersionBar;

    /**
     * When true, updateTitle ignores page titles, so a title set through setStaticTitle stays in
     * the header.
     */
    private boolean mStaticTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // globalService is assigned here and again by inject, both times from ARouter's
        // IGlobalService lookup. It must be set before showDistributionShareIcon reads it.
        globalService = ARouter.getInstance().navigation(IGlobalService.class);
        ARouter.getInstance().inject(this);

        setContentView(R.layout.base_activity_base_simple_webview);

        // Order matters: the views must exist before the holder's callbacks and the listeners
        // touch them, and the holder must exist before initListener wires clicks that call into
        // it.
        initView();
        initStatusBar();
        initWebViewHolder();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Releases the holder's web view resources. The null check covers a destroy that happens
        // before initWebViewHolder ever ran.
        if (webViewHolder != null){
            webViewHolder.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // webViewHolder is built in onCreate, so this assumes onCreate finished.
        if (webViewHolder.canGoBack()) {
            webViewHolder.goBack();
        } else {
            //如果无需回退则关闭页面，且通知前一个页面当前页面为手动关闭
            setResult(402);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The holder sees every result first, before the request-400 handling below.
        webViewHolder.onActivityResult(requestCode, resultCode, data);

        // For request 400, result 2 reloads the page. Any other result, for example a cancel,
        // steps one entry back in web history through goBackOrForward(-1).
        if (requestCode == 400) {
            if (resultCode == 2) {
                webViewHolder.refreshWebView();
            } else {
                webViewHolder.goBackOrForward(-1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back behaves like the system back key, and the cart and share
        // buttons are forwarded to the holder.
        int id = v.getId();
        if (id == R.id.base_activity_base_simple_webview_title_back) {
            onBackPressed();

        } else if (id == R.id.base_activity_base_simple_webview_title_shopcar) {
            webViewHolder.openShopcarPage();

        } else if (id == R.id.base_activity_base_simple_webview_title_share_container) {
            webViewHolder.openSharePage();

        }
    }

    /**
     * 初始化布局及从布局中获取对象
     */
    private void initView() {
        ivClose = findViewById(R.id.base_activity_base_simple_webview_title_back);
        tvTitle = findViewById(R.id.base_activity_base_simple_webview_title_title);
        ivShopCar = findViewById(R.id.base_activity_base_simple_webview_title_shopcar);
        shareContainer = findViewById(R.id.base_activity_base_simple_webview_title_share_container);
        mDistTag = findViewById(R.id.base_distribution_tag_text);
        refreshLayout = findViewById(R.id.base_activity_base_simple_webview_refresh);
        llWebViewContainer = findViewById(R.id.base_activity_base_simple_webview_content_container);
        mCoverView = findViewById(R.id.base_activity_base_simple_webview_cover);
        mBottomContainer =
                findViewById(R.id.base_activity_base_simple_webview_bottom_container);

        // Both icons stay hidden until the page asks for them through showToolBar.
        showShareIcon(false);
        showShopCarIcon(false);

        //设置是否开启刷新功能
        refreshLayout.setEnableLoadmore(false);
        // Refresh starts disabled; only the page can turn it on, through enableRefresh.
        refreshLayout.setEnableRefresh(false);
    }

    private void initStatusBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }

        // ImmersionBar fits the title container under the status bar and switches to dark
        // status-bar icons. init applies the settings.
        mImmersionBar.titleBar(R.id.base_activity_base_simple_webview_title_container)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 构建WebViewHolder对象
     */
    private void initWebViewHolder() {
        // The anonymous subclass routes the holder's page events back into this activity's views
        // and hooks.
        webViewHolder = new BaseWebViewHolder(BaseSimpleWebViewActivity.this){
            @Override
            public void closeWebPage() {
                // Lets the holder run its own close handling first, then finishes this activity
                // with result 403.
                super.closeWebPage();
                closePage();
            }

            @Override
            public void showToolBar(boolean showShopCar, boolean share, boolean codeTag) {
                showShopCarIcon(showShopCar);
                showShareIcon(share);
            }

            @Override
            public void onWebViewReceivedError() {
                showError();
                // finishRefresh(0) stops the spinner at once, so a failed load does not leave the
                // refresh indicator running.
                refreshLayout.finishRefresh(0);
            }

            @Override
            public void onWebViewPageFinished() {
                // The title comes from the web view once the page has loaded; null becomes a
                // string and is shown only if no static title is set.
                String title = webView.getTitle();
                updateTitle(StringUtils.notNullToString(title));
                showContent();
                refreshLayout.finishRefresh(0);
            }

            @Override
            public void setWebViewTitle(String title) {
                if (tvTitle != null) {
                    updateTitle(StringUtils.notNullToString(title));
                }
            }

            @Override
            public void enableRefresh(boolean enable) {
                // The page's choice is stored for onScrollChanged, and enabling it calls the
                // webCallToRefresh hook at once.
                isH5EnableRefresh = enable;
                refreshLayout.setEnableRefresh(enable);
                if (enable) {
                    webCallToRefresh();
                }
            }

            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is allowed only at the very top, so it does not take over
                // scrolling inside the page. For example, scrollY 120 disables it, and returning
                // to 0 re-enables it only if the page enabled refresh.
                if (scrollY == 0) {
                    if (isH5EnableRefresh) {
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }

            @Override
            public void showDistributionShareIcon(boolean show) {
                // The tag appears only when the page requests it and globalService reports that
                // the user joined distribution; otherwise it is removed from the layout.
                if (show && globalService.isJoinDistribution()) {
                    mDistTag.setVisibility(View.VISIBLE);
                } else {
                    mDistTag.setVisibility(View.GONE);
                }
            }
        };

        // Forwards the chosen share way from the holder to the overridable
        // onGroupBuyShareItemClick.
        webViewHolder.setOnGroupBuyShareListener(new BaseCommonWebViewHolder.OnGroupBuyShareListener() {
            @Override
            public void onShareWay(String args) {
                onGroupBuyShareItemClick(args);
            }
        });


        // initWebView may return null, in which case no web view is added to the container.
        CoreWebView coreWebView = webViewHolder.initWebView();
        if (coreWebView != null) {
            llWebViewContainer.addView(coreWebView);
        }
    }

    /**
     * 添加各种监听程序
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        ivClose.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        ivShopCar.setOnClickListener(this);
    }

    /* 关闭页面 */
    private void closePage() {
        // 403 marks a close requested by the page, as distinct from the 402 that onBackPressed
        // sends for a manual close.
        setResult(403);
        finish();
    }

    private void showShopCarIcon(boolean show) {
        if (show) {
            ivShopCar.setVisibility(View.VISIBLE);
        } else {
            ivShopCar.setVisibility(View.GONE);
        }
    }

    private void showShareIcon(boolean show) {
        if (show) {
            shareContainer.setVisibility(View.VISIBLE);
        } else {
            shareContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 加载网页
     */
    protected void loadUrl(String url) {
        webViewHolder.loadUrl(url);
    }

    /**
     * 添加底部view
     * @param view 底部view
     */

    protected void addBottomView(View view) {
        if (view != null) {
            // Only one bottom view is kept: any existing child is removed before the new one is
            // added. A null view hides the container but leaves its children in place.
            int childCount = mBottomContainer.getChildCount();
            if (childCount >= 1) {
                mBottomContainer.removeAllViews();
            }
            mBottomContainer.setVisibility(View.VISIBLE);
            mBottomContainer.addView(view);
        } else {
            if (mBottomContainer.getVisibility() == View.VISIBLE) {
                mBottomContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加遮盖view
     * @param view 待添加的view
     */
    protected void addCoverView(View view) {
        // Cover views accumulate on each call; removeCoverView clears all of them at once.
        mCoverView.setVisibility(View.VISIBLE);
        mCoverView.addView(view);
    }

    /**
     * 移除遮盖view
     */
    protected void removeCoverView() {
        mCoverView.removeAllViews();
        mCoverView.setVisibility(View.GONE);
    }

    /**
     * Called when the page enables refresh. It does nothing by default, so subclasses override it
     * to react.
     */
    protected void webCallToRefresh() {

    }

    /**
     * A non-empty title sets mStaticTitle, after which page titles no longer reach the header. An
     * empty or null title turns this off. A non-empty title is written to the header directly; an
     * empty one goes through updateTitle before the flag changes.
     */
    public void setStaticTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            updateTitle("");
            mStaticTitle = false;
        } else {
            // Written directly rather than through updateTitle, which would drop the text if a
            // static title was already active.
            tvTitle.setText(title);
            mStaticTitle = true;
        }
    }

    /**
     * The route that page-driven titles take; it is blocked while mStaticTitle is set.
     */
    private void updateTitle(String title) {
        if (!mStaticTitle) {
            tvTitle.setText(title);
        }
    }

    /**
     * 延伸能力:
     * 添加相关分享信息
     * @param url 目标url
     */
    protected void addShareParams(String url) {
        // Delegates to the holder so that subclasses can attach share data for a URL.
        webViewHolder.addShareParams(url);
    }

    /**
     * 延伸能力：用户点击分享类型回调
     * @param type 分享类型
     */
    protected void onGroupBuyShareItemClick(String type) {

    }
}
