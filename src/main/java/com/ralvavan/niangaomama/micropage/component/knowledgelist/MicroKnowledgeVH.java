/*
 * Looks up the views of one knowledge list card once, at construction, for
 * MicroKnowledgeListAdapter to fill on every bind; tvHeader is the optional title row shown only
 * on the first card.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroKnowledgeVH extends RecyclerView.ViewHolder {

    public TextView tvHeader;
    public ImageView ivFrontCover;
    public TextView tvSubscribers;
    public TextView tvName;
    public TextView tvSubTitle;
    public TextView tvPrice;
    public TextView tvLabel;

    public MicroKnowledgeVH(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Called from the constructor, so each field is set before any bind; an id absent from the
     * inflated layout leaves its field null.
     */
    private void initView() {
        tvHeader = itemView.findViewById(R.id.tv_header);
        ivFrontCover = itemView.findViewById(R.id.iv_frontcover);
        tvName = itemView.findViewById(R.id.tv_name);
        tvSubTitle = itemView.findViewById(R.id.tv_subtitle);
        tvSubscribers = itemView.findViewById(R.id.tv_subscribers);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvLabel = itemView.findViewById(R.id.tv_label);
    }
}
