/*
 * Holds the views of one distribution knowledge card, looked up once from the inflated item layout
 * so MicroKnowledgeListDistAdapter can fill them on each bind without searching the view tree
 * again.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgedist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroKnowledgeDistVH extends RecyclerView.ViewHolder {

    public ImageView ivFrontCover;
    public TextView tvSubscribers;
    public TextView tvName;
    public TextView tvPrice;
    public TextView tvLabel;
    /**
     * 展示推广赚信息的父容器ll
     */
    public LinearLayout llReckon;
    // 展示推广赚的文本tv
    public TextView tvReckon;

    public MicroKnowledgeDistVH(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Runs from the constructor, so every field is set before the adapter's first bind; an id
     * absent from the layout leaves its field null, which wrapperReckon checks for llReckon.
     */
    private void initView() {
        ivFrontCover = itemView.findViewById(R.id.iv_frontcover);
        tvName = itemView.findViewById(R.id.tv_name);
        tvSubscribers = itemView.findViewById(R.id.tv_subscribers);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvLabel = itemView.findViewById(R.id.tv_label);
        llReckon = itemView.findViewById(R.id.ll_reckon);
        tvReckon = itemView.findViewById(R.id.tv_reckon);
    }
}
