/*
 * Holds the title and cover views of the video-link row, looked up once when the holder is created
 * and filled by the adapter on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.videolink;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroVideoLinkVH extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public ImageView ivCover;

    public MicroVideoLinkVH(View itemView) {
        super(itemView);

        initView();
    }

    private void initView() {

        tvTitle = itemView.findViewById(R.id.tv_title);
        ivCover = itemView.findViewById(R.id.iv_cover);
    }

}
