package com.dorrotor.base_lib.common.adapter;

import android.content.Context;

/**
 * One item of a BaseAdapter list: it holds its data and listener, names its layout and binds its
 * view.
 *
 * @param <T> the item's data
 * @param <L> the listener its clicks go to
 */
public abstract class BaseViewBinder<T, L> {

    protected Context context;
    protected T bean;
    protected L listener;

    public BaseViewBinder(Context context, T bean, L listener) {
        this.context = context;
        this.bean = bean;
        this.listener = listener;
    }

    /**
     * The layout resource the item is inflated from
     */
    public abstract int getLayoutId();

    public abstract void onBindView(BaseHolder holder, int position);

    public T getBean() {
        return bean;
    }
}
