/*
 * Holds a row's view and the image found by id iv_cell, which the banner adapter sizes, loads and
 * hides.
 */
package com.ralvavan.niangaomama.micropage.component.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroBannerVH extends RecyclerView.ViewHolder {

    public ImageView iv;

    public MicroBannerVH(View itemView) {
        super(itemView);
        iv = itemView.findViewById(R.id.iv_cell);
    }

}
