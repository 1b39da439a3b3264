/*
 * Caches the child views of one goods card, so binding does not search the view tree each time.
 * The same holder serves both the one-column and the two-column layout. Any id that a layout lacks
 * leaves its field null, so the adapter checks several of these fields for null before use.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroLTBSessionRecyclerViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivBackground;
    public ImageView ivGoods;
    public ImageView ivMark;

    public TextView tvForAge;
    public TextView tvTitle1;
    public TextView tvTitle2;
    public TextView tvTitle3;
    public TextView tvTitle4;
    public TextView tvPrice1;
    public TextView tvPrice1Unit;
    public TextView tvPrice2;
    public TextView tvBuy;

    public ImageView ivSoldOut;

    public TextView tvNewUserActivity;
    public TextView tvMark1;
    public TextView tvMark2;

    /**
     * itemView is set by the super call, so initView has to run after it.
     */
    public MicroLTBSessionRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Each lookup runs once per holder; findViewById returns null for any id the inflated layout
     * does not contain.
     */
    private void initView() {
        ivBackground = itemView.findViewById(R.id.iv_background);
        ivGoods = itemView.findViewById(R.id.iv_goods_image);
        ivMark = itemView.findViewById(R.id.iv_mark);
        tvForAge = itemView.findViewById(R.id.tv_forage);
        tvTitle1 = itemView.findViewById(R.id.tv_title1);
        tvTitle2 = itemView.findViewById(R.id.tv_title2);
        tvTitle3 = itemView.findViewById(R.id.tv_title3);
        tvTitle4 = itemView.findViewById(R.id.tv_title4);
        tvPrice1 = itemView.findViewById(R.id.tv_price1);
        tvPrice1Unit = itemView.findViewById(R.id.tv_price1_unit);
        tvPrice2 = itemView.findViewById(R.id.tv_price2);
        tvBuy = itemView.findViewById(R.id.tv_buy);
        ivSoldOut = itemView.findViewById(R.id.iv_soldout);

        tvNewUserActivity = itemView.findViewById(R.id.tv_newuser_activity);
        tvMark1 = itemView.findViewById(R.id.tv_mark1);
        tvMark2 = itemView.findViewById(R.id.tv_mark2);
    }
}
