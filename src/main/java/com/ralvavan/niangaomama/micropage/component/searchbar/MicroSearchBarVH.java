/*
 * Holder for the search bar row; it keeps only the inflated itemView, which the adapter uses as
 * the click target.
 */
package com.ralvavan.niangaomama.micropage.component.searchbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 搜索栏的ViewHolder
 */
public class MicroSearchBarVH extends RecyclerView.ViewHolder {


    public MicroSearchBarVH(View itemView) {
        super(itemView);
    }
}
