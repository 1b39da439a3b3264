/*
 * Holds one image-bar item's cover and title, looked up by id once at construction so the adapter
 * can set them on every bind.
 */
package com.ralvavan.niangaomama.micropage.component.scrollbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroScrollBarItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivCover;
    public TextView tvTitle;

    public MicroScrollBarItemViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }



}
