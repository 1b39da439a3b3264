/*
 * Holds the views of one floor tab item, found once when the item is inflated so that binding can
 * reuse them.
 */
package com.ralvavan.niangaomama.micropage.component.pageColumn.floorview.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class PageColumnFloorViewHolder extends RecyclerView.ViewHolder {

    /**
     * The outer tile that takes the width, background colour and click. textContainer and
     * imageContainer inside it are shown one at a time, depending on showType.
     */
    public FrameLayout flContainer;
    public FrameLayout textContainer;
    public TextView tvDesc;
    public ImageView ivIndicator;
    public LinearLayout imageContainer;
    public ImageView ivImage;
    public TextView tvDesc2;

    public PageColumnFloorViewHolder(View itemView) {
        super(itemView);

        flContainer = itemView.findViewById(R.id.fl_container);
        textContainer = itemView.findViewById(R.id.text_container);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        ivIndicator = itemView.findViewById(R.id.iv_indicator);
        imageContainer = itemView.findViewById(R.id.image_container);
        ivImage = itemView.findViewById(R.id.iv_image);
        tvDesc2 = itemView.findViewById(R.id.tv_desc2);

    }
}
