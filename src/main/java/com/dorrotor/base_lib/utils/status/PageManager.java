package com.dorrotor.base_lib.utils.status;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.R;

/**
 * Puts a page's content into a PageLayout, in the content's place, with loading, empty and retry
 * views beside it, and switches between them.
 */
public class PageManager {

    private PageLayout pageLayout;

    private PageManager(PageLayout pageLayout) {
        this.pageLayout = pageLayout;
    }

    public static PageManager init(Object target, boolean showLoading, Runnable retryAction,
                                   boolean contentAlwaysHolder) {
        return init(target, showLoading, retryAction, 0, 0, 0, contentAlwaysHolder);
    }

    /**
     * @param target      an Activity (its content view is wrapped) or a View
     * @param showLoading whether the page starts in the loading state; else it starts with the
     *                    content
     * @param retryAction run, after the loading state is shown, when the retry view's tv_reload is
     *                    tapped
     * @param emptyLayoutId, loadingLayoutId, retryLayoutId 0 for the default layouts
     */
    public static PageManager init(Object target, boolean showLoading, final Runnable retryAction,
                                   int emptyLayoutId, int loadingLayoutId, int retryLayoutId,
                                   boolean contentAlwaysHolder) {
        View content;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            content = root.getChildAt(0);
        } else {
            content = (View) target;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        final PageLayout pageLayout = new PageLayout(content.getContext());
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(pageLayout, index, params);
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pageLayout.setContentView(content);
        pageLayout.setContentAlwaysHolder(contentAlwaysHolder);
        pageLayout.setEmptyView(emptyLayoutId != 0 ? emptyLayoutId : R.layout.base_page_empty);
        pageLayout.setLoadingView(loadingLayoutId != 0 ? loadingLayoutId : R.layout.base_page_loading);
        pageLayout.setRetryView(retryLayoutId != 0 ? retryLayoutId : R.layout.base_page_retry);
        View reload = pageLayout.getRetryView();
        if (reload != null && retryAction != null) {
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageLayout.showLoading();
                    retryAction.run();
                }
            });
        }
        PageManager pageManager = new PageManager(pageLayout);
        if (showLoading) {
            pageManager.showLoading();
        } else {
            pageManager.showContent();
        }
        return pageManager;
    }

    public void showLoading() {
        pageLayout.showLoading();
    }

    public void showContent() {
        pageLayout.showContent();
    }

    public void showEmpty() {
        pageLayout.showEmpty();
    }

    /**
     * Shows the retry view with the message; null shows the default network error text.
     */
    public void showError(String message) {
        pageLayout.showRetry(message);
    }

    public View getEmptyView() {
        return pageLayout.getEmptyView();
    }

    public void release() {
        pageLayout.release();
    }
}
