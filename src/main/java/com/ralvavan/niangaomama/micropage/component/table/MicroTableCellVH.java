/*
 * Holds the single image view of a table cell, looked up once when the holder is created so each
 * bind can reuse it.
 */
package com.ralvavan.niangaomama.micropage.component.table;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroTableCellVH extends RecyclerView.ViewHolder {

    public ImageView iv;

    public MicroTableCellVH(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        iv = (ImageView) itemView.findViewById(R.id.iv_cell);
    }
}
