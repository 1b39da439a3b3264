/*
 * Activity base that drives a PageManager to switch its page among loading, content, empty and
 * error states through the BaseView calls. A subclass picks one initPageManager overload to create
 * the manager; until then, and after onDestroy releases it, the show methods do nothing.
 */
package com.dorrotor.base_lib.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dorrotor.base_lib.utils.status.PageManager;

/**
 * <p>描述: Activity基类</p>
 */
public abstract class BaseStatusActivity extends BaseActivity implements BaseView {

    private PageManager pageManager;

    /**
     * 初始化多种状态展现管理器 内容点击监听
     *
     * @param baseView wrapView
     */
    @Deprecated
    public void initPageManager(Activity baseView) {
        // Passes the activity itself as the page, with true and no layout ids, like the
        // no-argument overload.
        initPageManagerInner(baseView);
    }

    public void initPageManager() {
        initPageManagerInner(generateMultiStatusPage());
    }

    private void initPageManagerInner(Object multiStatusPage) {
        pageManager = PageManager.init(multiStatusPage, true, getRetryAction(),
                isContentAlwaysHolder());
    }

    /**
     * The only path that passes keepContent and the three generate*LayoutId values to PageManager.
     */
    public void initPageManager(boolean keepContent) {
        pageManager = PageManager.init(generateMultiStatusPage(), keepContent
                , getRetryAction()
                , generateEmptyLayoutId()
                , generateLoadingLayoutId()
                , generateRetryLayoutId()
                , isContentAlwaysHolder());
    }

    /**
     * 根据需求情况，多状态页面，可是activity、fragment、view
     *
     * @return view
     */
    public abstract View generateMultiStatusPage();

    /**
     * 点击重试动作
     *
     * @return 动作
     */
    public abstract Runnable getRetryAction();

    /**
     * 获取上下文
     */
    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if (pageManager != null) {
            pageManager.showLoading();
        }
    }

    @Override
    public void showContent() {
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    @Override
    public void showEmpty() {
        if (pageManager != null) {
            pageManager.showEmpty();
        }
    }

    @Override
    public void showError() {
        if (pageManager != null) {
            pageManager.showError(null);
        }
    }

    @Override
    public void showError(String message) {
        if (pageManager != null) {
            pageManager.showError(message);
        }
    }

    /**
     * Needs a live manager: call only after an initPageManager overload and before onDestroy.
     */
    public View getEmptyView() {
        return pageManager.getEmptyView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageManager != null) {
            // Nulling after release makes later show calls no-ops instead of touching the released
            // manager.
            pageManager.release();
            pageManager = null;
        }
    }

    /**
     * Defaults of 0; overrides take effect only through initPageManager(boolean).
     */
    public int generateEmptyLayoutId() {
        return 0;
    }

    public int generateLoadingLayoutId() {
        return 0;
    }

    public int generateRetryLayoutId() {
        return 0;
    }

    /**
     * Passed as the last argument on every init path.
     */
    public boolean isContentAlwaysHolder() {
        return false;
    }
}
