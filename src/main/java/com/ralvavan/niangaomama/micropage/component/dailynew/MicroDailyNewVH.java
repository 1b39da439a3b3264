/*
 * Holds the card's single image view, looked up once from the inflated layout so the adapter can
 * resize it and load images into it.
 */
package com.ralvavan.niangaomama.micropage.component.dailynew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroDailyNewVH extends RecyclerView.ViewHolder {
    public ImageView dailyImage;

    public MicroDailyNewVH(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        dailyImage = itemView.findViewById(R.id.iv_image);
    }
}
