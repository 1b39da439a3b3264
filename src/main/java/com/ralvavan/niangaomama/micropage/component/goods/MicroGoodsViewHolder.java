/*
 * Caches the child views of one goods list item so that MicroGoodsAdapter can bind it without
 * looking them up again. Both the one-column layout and the grid layout are wrapped by this
 * holder. The adapter uses every field without a null check, so each layout needs all of these
 * ids. A missing id leaves its field null, as findViewById returns null.
 */
package com.ralvavan.niangaomama.micropage.component.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroGoodsViewHolder extends RecyclerView.ViewHolder {

    public ImageView picture;
    public TextView title, originalPrice, appPrice, tvBuy, tvSoldOut;
    public LinearLayout llContainer;
    public CardView cvContainer;
    public ImageView ivSoldOut;

    public MicroGoodsViewHolder(View itemView) {
        super(itemView);
        // The lookups run once per holder, and recycled holders reuse the same references on every
        // bind.
        initView();
    }


    private void initView() {
        picture = itemView.findViewById(R.id.iv_base_micro_goods_list_picture);
        title = itemView.findViewById(R.id.tv_base_micro_goods_list_title);
        originalPrice = itemView.findViewById(R.id.tv_base_micro_goods_list_originalPrice);
        appPrice = itemView.findViewById(R.id.tv_base_micro_goods_list_appPrice);
        llContainer = itemView.findViewById(R.id.ll_base_micro_goods_list_container);
        cvContainer = itemView.findViewById(R.id.cv_base_micro_goods_list_container);
        tvBuy = itemView.findViewById(R.id.tv_base_micro_goods_list_buy);
        tvSoldOut = itemView.findViewById(R.id.tv_base_micro_goods_list_soldout);
        ivSoldOut = itemView.findViewById(R.id.iv_base_micro_goods_list_soldout);
    }
}
