/*
 * Holds the image cell of the image-list item layout, looking up iv_cell once when the holder is
 * created so each bind reuses the same ImageView.
 */
package com.ralvavan.niangaomama.micropage.component.imagelist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroImageListVH extends RecyclerView.ViewHolder {
    public ImageView iv;

    public MicroImageListVH(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        iv = itemView.findViewById(R.id.iv_cell);
    }
}
