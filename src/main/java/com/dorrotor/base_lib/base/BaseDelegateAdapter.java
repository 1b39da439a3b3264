/*
 * Tracks which of four page states a vlayout delegate adapter is in: loading, empty, content or
 * error. Setting any flag to true clears the other three, so at most one is true. Setting a flag
 * to false clears only that flag, which can leave all four false. A new adapter starts in loading.
 */
package com.dorrotor.base_lib.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

@Deprecated
public abstract class BaseDelegateAdapter<T extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<T> {

    /**
     * Written directly, these can hold more than one true value; only the setters keep at most
     * one.
     */
    protected boolean isLoading, isEmpty, isContent, isError;

    public BaseDelegateAdapter() {
        setLoading(true);
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
        if (isLoading) {
            isEmpty = false;
            isContent = false;
            isError = false;
        }
    }

    public boolean isEmpty() {
        return this.isEmpty;
    }

    public void setEmpty(boolean empty) {
        this.isEmpty = empty;
        if (isEmpty) {
            isLoading = false;
            isContent = false;
            isError = false;
        }
    }

    public boolean isContent() {
        return this.isContent;
    }

    public void setContent(boolean content) {
        this.isContent = content;
        if (isContent) {
            isLoading = false;
            isEmpty = false;
            isError = false;
        }
    }

    public boolean isError() {
        return this.isError;
    }

    public void setError(boolean error) {
        this.isError = error;
        if (isError) {
            isLoading = false;
            isEmpty = false;
            isContent = false;
        }
    }
}
