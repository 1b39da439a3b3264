/*
 * Looks up the cover image and name text of one portrait video item once, at construction, so the
 * adapter can set them directly on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.portraitvideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;

public class MicroFeedPortraitVideoItemViewHolder extends RecyclerView.ViewHolder {

    public RCImageView ivCover;
    public TextView tvName;

    public MicroFeedPortraitVideoItemViewHolder(@NonNull View itemView) {
        super(itemView);

        ivCover = itemView.findViewById(R.id.iv_cover);
        tvName = itemView.findViewById(R.id.tv_name);
    }
}
