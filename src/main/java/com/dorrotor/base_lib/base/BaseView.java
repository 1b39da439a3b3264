/*
 * Contract a view exposes to presenters: its context plus switches among loading, content, empty
 * and error states.
 */
package com.dorrotor.base_lib.base;

import android.content.Context;

/**
 * <p>描述: View基类</p>
 */
public interface BaseView {
    /**
     * 获取当前view的上下文
     * @return 上下文
     */
    Context getViewContext();

    void showLoading();

    void showContent();

    void showEmpty();

    void showError();

    void showError(String message);
}
