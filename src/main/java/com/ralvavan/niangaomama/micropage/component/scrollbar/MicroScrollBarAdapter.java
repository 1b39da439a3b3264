/*
 * Outer adapter for the scrolling image-bar component, built the same way as the post list. It
 * reports one fixed row, inflated from the scrollbar layout. On each bind a new
 * MicroScrollBarRecyclerAdapter over the same bean goes to the holder, with this adapter as its
 * node record and as the recorder of image exposure and clicks.
 */
package com.ralvavan.niangaomama.micropage.component.scrollbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

public class MicroScrollBarAdapter extends BaseMicroAdapter<MicroScrollBarBean, MicroScrollBarViewHolder> {

    public MicroScrollBarAdapter(Context context, MicroScrollBarBean data) {
        super(context, data);
    }

    @Override
    public MicroScrollBarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recycler_scrollbar, parent, false);
        return new MicroScrollBarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroScrollBarViewHolder holder, int position) {
        MicroScrollBarRecyclerAdapter recyclerAdapter = new MicroScrollBarRecyclerAdapter(context, data, this);
        recyclerAdapter.setMicroNodeRecord(this);
        holder.setRecyclerAdapter(recyclerAdapter);
    }

    @Override
    public int getItemCount() {
        // A single row holds the whole nested strip, whatever the size of the image list.
        return 1;
    }

}
