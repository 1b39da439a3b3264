/*
 * Single-row adapter for a video component: it inflates the video layout and passes the whole bean
 * to the holder, which builds the player.
 */
package com.ralvavan.niangaomama.micropage.component.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.micropage.MicroVideoBean;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

public class MicroVideoAdapter extends BaseMicroAdapter<MicroVideoBean, MicroVideoVH> {

    public MicroVideoAdapter(Context context, MicroVideoBean data) {
        super(context, data);
    }

    @Override
    public MicroVideoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_video, parent, false);
        // The holder receives the adapter so it can report exposure and clicks through it.
        return new MicroVideoVH(view, this);
    }

    @Override
    public void onBindViewHolder(MicroVideoVH holder, int position) {
        holder.initData(data);
    }

    @Override
    public int getItemCount() {
        // Always one row, even when data is null.
        return 1;
    }

}
