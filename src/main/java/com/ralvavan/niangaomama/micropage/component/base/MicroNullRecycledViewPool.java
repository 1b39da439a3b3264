/*
 * A RecyclerView pool that never stores recycled holders, so none can be taken back from it.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import androidx.recyclerview.widget.RecyclerView;

public class MicroNullRecycledViewPool extends RecyclerView.RecycledViewPool {
    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        //空实现，重写成原方法中把数据放入集合放
    }
}
