/*
 * Holds the one tab TextView that ChooseColumnTabAdapter sizes, colours and listens on. Any item
 * layout must provide tv_tab_choose.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class ChooseColumnTabVH extends RecyclerView.ViewHolder {
    public TextView tvChoose;

    public ChooseColumnTabVH(View itemView) {
        super(itemView);
        tvChoose = itemView.findViewById(R.id.tv_tab_choose);
    }
}
