/*
 * Holds the load-more label and its container, looked up once from the inflated row.
 */
package com.ralvavan.niangaomama.micropage.component.loadmore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroActionLoadMoreViewHolder extends RecyclerView.ViewHolder {
    public TextView tvLoadMore;
    public LinearLayout llContainer;

    public MicroActionLoadMoreViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        tvLoadMore = itemView.findViewById(R.id.tv_load_more);
        llContainer = itemView.findViewById(R.id.ll_micro_loadmore_container);
    }


}
