/*
 * Holds the views of the knowledge recommendation row, all looked up by id: the header image and
 * text, the exchange button parts, and three card containers. The adapter fills one card per array
 * slot.
 */
package com.ralvavan.niangaomama.micropage.component.knowledgerecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroKnowledgeRecommendVH extends RecyclerView.ViewHolder {

    public ImageView ivTitle;
    public TextView tvTitle;

    public LinearLayout llExchange;
    public TextView tvExchange;
    public ImageView ivExchange;

    /**
     * The array length sets how many items each bind shows; three also matches the adapter's
     * minimum list size, so no item repeats within one bind.
     */
    public LinearLayout[] card = new LinearLayout[3];

    public MicroKnowledgeRecommendVH(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        ivTitle = itemView.findViewById(R.id.iv_title);
        tvTitle = itemView.findViewById(R.id.tv_title);

        llExchange = itemView.findViewById(R.id.ll_exchange);
        tvExchange = itemView.findViewById(R.id.tv_exchange);
        ivExchange = itemView.findViewById(R.id.iv_exchange);

        card[0] = itemView.findViewById(R.id.card_1);
        card[1] = itemView.findViewById(R.id.card_2);
        card[2] = itemView.findViewById(R.id.card_3);
    }
}
