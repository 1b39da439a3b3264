/*
 * Fragment base that, once its activity is created, wraps the view from getContainerView in a
 * PageManager and routes the BaseView state calls to it. A null container leaves the manager
 * unset, making every show call a no-op and getEmptyView return null. The manager is released on
 * onDestroyView and checked again on onDestroy, so a recreated view gets a fresh one on the next
 * onActivityCreated.
 */
package com.dorrotor.base_lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorrotor.base_lib.utils.status.PageManager;

public abstract class BaseStatusFragment extends BaseFragment implements BaseView {

    private PageManager pageManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View containerView = getContainerView();
        if(null != containerView) {
            // isShowLoadingView fills the flag slot that the activity version fills with
            // keepContent.
            pageManager = PageManager.init(containerView, isShowLoadingView(), getRetryAction(),
                    generateEmptyLayoutId(), generateLoadingLayoutId(), generateRetryLayoutId(),
                    isContentAlwaysHolder());
        }
    }

    @Override
    public Context getViewContext() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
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

    public View getEmptyView() {
        if (pageManager != null) {
           return pageManager.getEmptyView();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pageManager != null) {
            pageManager.release();
            pageManager = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageManager != null) {
            // Usually already null here after onDestroyView, so this release runs only if that one
            // did not.
            pageManager.release();
            pageManager = null;
        }
    }

    /**
     * Read once per onActivityCreated; overrides must not depend on state set later.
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

    public boolean isContentAlwaysHolder() {
        return false;
    }

    /**
     * 不需要内容显示，所需要唯一的视图展示内容
     *
     * @return 容器
     */
    public abstract View getContainerView();

    /**
     * 点击重试动作
     *
     * @return 动作
     */
    public abstract Runnable getRetryAction();

    /**
     * 是否显示
     * @return true显示 false 不显示
     */
    public boolean isShowLoadingView(){
        // Default true; read in onActivityCreated as the second PageManager.init argument.
        return true;
    }
}
