/*
 * Hosts a web page in a landscape activity, reached through the ARouter path
 * "/base/webView/landscape". onCreate reads the intent extras and builds the views. It then
 * creates a BaseWebViewHolder whose overrides route page callbacks into the title bar, toolbar
 * icons, pull-to-refresh and page closing. The URL is loaded in onResume, so every resume reloads
 * it. Back navigation walks the web history before closing. The result code 402 (back) or 403
 * (page asked to close) tells the caller how the page ended. Empty protected hooks let subclasses
 * react to pay, evaluation and intro actions.
 */
package com.dorrotor.base_lib.jsbridge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.jsbridge.url.UrlProcessing;
import com.dorrotor.base_lib.jsbridge.webview.CoreWebView;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 横屏
 */
@Route(path = "/base/webView/landscape")
public class NormalLandscapeWebViewActivity extends BaseStatusActivity implements OnRefreshListener, View.OnClickListener {
    private static final String TAG = "NormalWebViewActivity";

    /**
     * Comes from the "url" extra. initEvent stores the processed URL back here, so each later
     * resume processes the already-processed value again.
     */
    String url;
    private boolean hasTitle;
    /**
     * Intent-level switch. When it is false, neither the page's enableRefresh call nor scrolling
     * can turn pull-to-refresh back on.
     */
    private boolean enableRefresh;

    private TextView mDistTag;
    private RelativeLayout shareContainer;
    private RelativeLayout rlTitle;
    private TextView tvTitle;
    private ImageView ivClose;
    private ImageView ivShopcar;
    private LinearLayout llWebViewContainer;
    private SmartRefreshLayout refreshLayout;
    private BaseWebViewHolder webViewHolder;
    /**
     * Last refresh permission sent by the page, true until the page says otherwise. Scrolling back
     * to the top re-enables refresh only while this is true.
     */
    private boolean isH5EnableRefresh = true;
    private boolean isFullscreen;

    /**
     * Filled by ARouter.inject in onCreate, and read only by showDistributionShareIcon.
     */
    @Autowired
    IGlobalService globalService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view or holder is built, so globalService is set before a page
        // callback can use it.
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        // With no intent, url stays null and both flags keep the Java default false, so the title
        // bar is hidden and refresh is off. The extras default to true only when an intent exists.
        if (intent != null) {
            url = intent.getStringExtra("url");
            hasTitle = intent.getBooleanExtra("hasTitle", true);
            enableRefresh = intent.getBooleanExtra("enableRefresh", true);
        }

        // The order matters: the layout must exist before initView, the container must exist
        // before initWebViewHolder adds the web view, and initListener and initData both use views
        // found in initView.
        setContentView(R.layout.base_activity_landscape_web_view);
        initView();
        initWebViewHolder();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning from another activity, such as
        // the pay page, loads the URL again.
        initEvent();
    }

    private void initView() {
        llWebViewContainer = findViewById(R.id.ll_container);
        refreshLayout = findViewById(R.id.refresh_layout);
        shareContainer = findViewById(R.id.share_container);
        mDistTag = findViewById(R.id.base_distribution_tag_text);
        ivShopcar = findViewById(R.id.iv_shopcar);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        rlTitle = findView(R.id.title_bar);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        ivClose.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        ivShopcar.setOnClickListener(this);
    }

    private void initData() {
        if (hasTitle) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        refreshLayout.setEnableRefresh(enableRefresh);
        // Both icons start hidden and only appear when the page calls showToolBar.
        this.showShareIcon(false);
        this.showShopcarIcon(false);
        refreshLayout.setEnableLoadmore(false);
    }

    private void showShareIcon(boolean isShow) {
        if (isShow) {
            shareContainer.setVisibility(View.VISIBLE);
        } else {
            shareContainer.setVisibility(View.GONE);
        }
    }

    private void showShopcarIcon(boolean isShow) {
        if (isShow) {
            ivShopcar.setVisibility(View.VISIBLE);
        } else {
            ivShopcar.setVisibility(View.GONE);
        }
    }

    private void initWebViewHolder() {
        // Anonymous holder that turns page bridge callbacks into changes on this activity's views
        // and lifecycle.
        webViewHolder = new BaseWebViewHolder(this) {
            @Override
            public void openAddtoPayPage() {
                super.openAddtoPayPage();
                NormalLandscapeWebViewActivity.this.openAddtoPayOrder();
            }

            @Override
            public void closeWebPage() {
                super.closeWebPage();
                NormalLandscapeWebViewActivity.this.closePage();
            }

            @Override
            public void showToolBar(boolean shopcarIsShow, boolean shareIsShow, boolean distributionShareIsShow) {
                NormalLandscapeWebViewActivity.this.showShopcarIcon(shopcarIsShow);
                NormalLandscapeWebViewActivity.this.showShareIcon(shareIsShow);
            }

            @Override
            public void onWebViewPageFinished() {
                // The title comes from the web view and null becomes a non-null string. The
                // content view replaces the status page, and any refresh in progress ends with no
                // delay.
                String title = webView.getTitle();
                NormalLandscapeWebViewActivity.this.tvTitle.setText(StringUtils.notNullToString(title));
                NormalLandscapeWebViewActivity.this.showContent();
                NormalLandscapeWebViewActivity.this.refreshLayout.finishRefresh(0);
            }

            @Override
            public void onWebViewReceivedError() {
                NormalLandscapeWebViewActivity.this.showError();
                NormalLandscapeWebViewActivity.this.refreshLayout.finishRefresh(0);
            }

            @Override
            public void setWebViewTitle(String webViewTitle) {
                if (tvTitle != null) {
                    tvTitle.setText(StringUtils.notNullToString(webViewTitle));
                }
            }

            @Override
            public void enableRefresh(boolean enableRefresh0) {
                // The page's request is stored and applied only when the intent allowed refresh.
                // Otherwise it is dropped entirely.
                if (enableRefresh) {
                    isH5EnableRefresh = enableRefresh0;
                    refreshLayout.setEnableRefresh(isH5EnableRefresh);
                }
            }

            @Override
            public void onScrollChanged(int scrollY) {
                // Refresh is allowed only at scroll offset 0, and only if the page permits it. For
                // example, scrollY 120 disables it. Scrolling back to 0 with isH5EnableRefresh
                // true enables it again.
                if (enableRefresh) {
                    if (scrollY == 0) {
                        if (isH5EnableRefresh) {
                            refreshLayout.setEnableRefresh(true);
                        }
                    } else {
                        refreshLayout.setEnableRefresh(false);
                    }
                }
            }

            @Override
            public void introClick() {
                super.introClick();
                NormalLandscapeWebViewActivity.this.onEvaIntroClick();
            }

            @Override
            public void openEvaluationHome(long pageEntrance) {
                super.openEvaluationHome(pageEntrance);
                NormalLandscapeWebViewActivity.this.onOpenEvaluationHome();
                // The activity finishes without setting a result code.
                NormalLandscapeWebViewActivity.this.finish();
            }

            @Override
            public void showDistributionShareIcon(boolean show) {
                // The tag shows only when the page asks for it and the global service reports that
                // the user has joined distribution.
                if (show && globalService.isJoinDistribution()) {
                    mDistTag.setVisibility(View.VISIBLE);
                } else {
                    mDistTag.setVisibility(View.GONE);
                }
            }

            @Override
            public void closeWebPage(String url) {
                super.closeWebPage(url);
                NormalLandscapeWebViewActivity.this.closePage();
            }
        };
        // The holder may return null. In that case nothing is added, and the container stays
        // empty.
        CoreWebView webView = webViewHolder.initWebView();
        if (webView != null) {
            llWebViewContainer.addView(webView);
        }
    }

    /**
     * Hook run after the holder opens the evaluation home, just before this activity finishes. It
     * is empty here.
     */
    protected void onOpenEvaluationHome() {
    }

    /**
     * Hook run after the holder handles openAddtoPayPage. It is empty here.
     */
    protected void openAddtoPayOrder() {

    }

    protected void onEvaIntroClick() {
        NLog.info(TAG, "onEvaIntroClick");
    }

    /**
     * A null or empty URL skips processing and is passed to loadUrl unchanged.
     */
    private void initEvent() {
        if (!TextUtils.isEmpty(url)) {
            url = UrlProcessing.process(url);
        }
        webViewHolder.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The web history is used up first. Only when there is none left does the hook decide
        // whether to finish with result 402.
        if (webViewHolder.canGoBack()) {
            webViewHolder.goBack();
        } else {
            if (onBackPressedBeforeFinish()){
                setResult(402);
                finish();
            }
        }
    }

    /**
     * Subclasses return false to keep the activity open when there is no web history left.
     */
    protected boolean onBackPressedBeforeFinish() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NLog.d("requestCode = " + requestCode + ",resultCode = " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // The holder sees every result before the pay-specific handling below.
        webViewHolder.onActivityResult(requestCode, resultCode, data);
        // Request 400 with result 409 is the pay return. Failure reloads the current page, while
        // success steps one entry back in the web history.
        if (requestCode == 400 && resultCode == 409) {
            boolean paySuccess = data.getBooleanExtra("extra_pay_success", false);
            if (!paySuccess) {
                webViewHolder.refreshWebView();
            } else {
                webViewHolder.goBackOrForward(-1);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        webViewHolder.refreshWebView();
    }

    /**
     * 关闭当前页面
     */
    public void closePage() {
        setResult(403);
        finish();
    }

    @Override
    public Runnable getRetryAction() {
        // Retry shows the loading state and then runs the same load path as onResume.
        return new Runnable() {
            @Override
            public void run() {
                NormalLandscapeWebViewActivity.this.showLoading();
                NormalLandscapeWebViewActivity.this.initEvent();
            }
        };
    }

    @Override
    public View generateMultiStatusPage() {
        // The status pages (loading, error, content) are laid over the web view container.
        return llWebViewContainer;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            onBackPressed();

        } else if (id == R.id.iv_shopcar) {
            this.webViewHolder.openShopcarPage();

        } else if (id == R.id.share_container) {
            this.webViewHolder.openSharePage();

        }
    }

    @Override
    protected boolean needHideNavigationBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is detached from the container before the holder is destroyed. Each
        // reference is null-checked because onDestroy can run after a partial setup.
        if (llWebViewContainer != null && webViewHolder != null && webViewHolder.getWebView()!=null){
            llWebViewContainer.removeView(webViewHolder.getWebView());
        }
        if (webViewHolder != null) {
            webViewHolder.onDestroy();
        }
    }
}
