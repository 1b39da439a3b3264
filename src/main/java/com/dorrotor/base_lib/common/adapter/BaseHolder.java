/*
 * Holds an item view created by BaseAdapter and gives binders a generic findViewById, so child
 * views of that item are looked up without a cast at the call site.
 */
package com.dorrotor.base_lib.common.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews;

    public BaseHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
    }

    public <T extends View> T findViewById(int viewId) {
        return itemView.findViewById(viewId);
    }
}
