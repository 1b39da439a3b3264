/*
 * Holds the single outer row of the image bar. The nested RecyclerView gets a horizontal
 * LinearLayoutManager once, at construction. setRecyclerAdapter only swaps the adapter and
 * attaches no snap helper, unlike the post-list holder.
 */
package com.ralvavan.niangaomama.micropage.component.scrollbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroScrollBarViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public MicroScrollBarViewHolder(@NonNull View itemView) {
        super(itemView);
        // initView must come first, because initData reads the found RecyclerView's context.
        initView();
        initData();
    }

    private void initView() {
        recyclerView = itemView.findViewById(R.id.rv_recyclerview);
    }

    private void initData() {
        //设置RecyclerView管理器
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
    }

    public void setRecyclerAdapter(RecyclerView.Adapter adapter){
        recyclerView.setAdapter(adapter);
    }

}
