/*
 * Finds the four image views of the one-plus-three layout. The adapter sizes photo1 as the large
 * left image, photo2 as the top right image, and photo3 and photo4 as the two half-width images
 * below it.
 */
package com.ralvavan.niangaomama.micropage.component.oneaddthree;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.ralvavan.niangaomama.library.R;

public class MicroOneAddThreeViewHolder extends RecyclerView.ViewHolder {

    public ImageView photo1;
    public ImageView photo2;
    public ImageView photo3;
    public ImageView photo4;

    private MicroImageBean microImageBean1;
    private MicroImageBean microImageBean2;
    private MicroImageBean microImageBean3;
    private MicroImageBean microImageBean4;


    public MicroOneAddThreeViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        this.photo1 = itemView.findViewById(R.id.iv_base_micro_oneaddthree_photo1);
        this.photo2 = itemView.findViewById(R.id.iv_base_micro_oneaddthree_photo2);
        this.photo3 = itemView.findViewById(R.id.iv_base_micro_oneaddthree_photo3);
        this.photo4 = itemView.findViewById(R.id.iv_base_micro_oneaddthree_photo4);
    }
}
