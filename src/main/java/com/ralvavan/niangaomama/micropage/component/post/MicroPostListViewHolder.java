/*
 * Holds the single outer row of the post list. It finds the nested RecyclerView and gives it a
 * horizontal LinearLayoutManager once, at construction. Each setRecyclerAdapter call swaps in the
 * new adapter and attaches a fresh MicroSnapHelper so flings settle on an item.
 */
package com.ralvavan.niangaomama.micropage.component.post;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.dorrotor.base_lib.utils.micropage.MicroSnapHelper;
import com.ralvavan.niangaomama.library.R;

public class MicroPostListViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    /**
     * Kept across binds so the helper from an earlier bind can be detached; null until the first
     * setRecyclerAdapter.
     */
    private SnapHelper snapHelper;

    public MicroPostListViewHolder(@NonNull View itemView) {
        super(itemView);
        // initView must run before initData, because initData reads the found RecyclerView's
        // context.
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
        //清除已有的OnFlingListener，否则SnapHelper无法再次绑定
        recyclerView.setOnFlingListener(null);
        // A recycled holder is bound again with a new adapter, so the helper from the previous
        // bind is released before a new one is created.
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = new MicroSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

    }
}
