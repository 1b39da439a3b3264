/*
 * Outer adapter for the post-list component. It always reports exactly one row, inflated from the
 * post recycler layout. On each bind it builds a fresh MicroPostRecyclerAdapter over the same bean
 * and hands it to the holder, which shows it as a horizontal snapping list.
 */
package com.ralvavan.niangaomama.micropage.component.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.post.postlist.MicroPostRecyclerAdapter;

public class MicroPostListAdapter extends BaseMicroAdapter<MicroPostListBean, MicroPostListViewHolder> {

    public MicroPostListAdapter(Context context, MicroPostListBean data) {
        super(context, data);
    }

    @Override
    public MicroPostListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_recyclerview_post, parent, false);
        return new MicroPostListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroPostListViewHolder holder, int position) {
        // Passing this adapter lets the inner adapter route each post's exposure and click records
        // back through initExposure and recordExViewClick here.
        MicroPostRecyclerAdapter recyclerAdapter = new MicroPostRecyclerAdapter(context, data, this);
        // The same outer adapter also serves as the inner adapter's node record.
        recyclerAdapter.setMicroNodeRecord(this);
        holder.setRecyclerAdapter(recyclerAdapter);
    }

    @Override
    public int getItemCount() {
        // One row hosts the whole nested list, so the count stays 1 even when the bean's list is
        // empty; the inner adapter then reports 0 items.
        return 1;
    }

}
