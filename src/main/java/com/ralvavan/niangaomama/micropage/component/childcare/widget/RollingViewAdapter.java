/*
 * Holds a context and a typed item list for a rolling widget, hands out items by position and
 * leaves building each item's view to subclasses.
 */
package com.ralvavan.niangaomama.micropage.component.childcare.widget;

import android.content.Context;
import android.view.View;

import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.List;

public abstract class RollingViewAdapter<T> {
    public Context context;
    private List<T> rollingItemDatas;//数据

    public RollingViewAdapter(Context context, List<T> rollingItemDatas) {
        this.context = context;
        this.rollingItemDatas = rollingItemDatas;
    }

    public int getCount() {
        return CollectionUtils.size(rollingItemDatas);
    }

    /**
     * Positions outside the range given by getCount return null instead of throwing, so callers
     * must handle a null item.
     */
    public T getRollingItemData(int position) {
        if (position < 0 || position >= CollectionUtils.size(rollingItemDatas)) {
            return null;
        }
        return rollingItemDatas.get(position);
    }

    public abstract View getView(Context context, View view, int position);
}
