/*
 * Holds the two views of a group list item, the inner grid RecyclerView and the container whose
 * background shows the border color, looked up once when the holder is created.
 */
package com.ralvavan.niangaomama.micropage.component.group;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroGroupListViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView rvList;
    public LinearLayout llContainer;

    public MicroGroupListViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        rvList = itemView.findViewById(R.id.rv_base_micro_group_recyclerview);
        llContainer = itemView.findViewById(R.id.ll_base_micro_group_container);
    }

}
