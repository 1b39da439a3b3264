/*
 * Plain view holder for the head bar row; it wraps the inflated view and keeps no references of
 * its own.
 */
package com.ralvavan.niangaomama.micropage.component.headbar.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MicroHeadBarRecyclerViewHolder extends RecyclerView.ViewHolder {

    public MicroHeadBarRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
