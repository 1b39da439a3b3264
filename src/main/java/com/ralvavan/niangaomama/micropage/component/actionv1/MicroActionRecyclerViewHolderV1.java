/*
 * Holds references to the child views of one action-list item. Each reference is looked up once by
 * resource id when the holder is built, so binding code can set images, marks, titles, price and
 * buy views directly on every rebind.
 */
package com.ralvavan.niangaomama.micropage.component.actionv1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.widget.MicroMemberLinePriceView;

/**
 * Every field is public and filled only in initView. A layout without one of these ids leaves that
 * field null, because findViewById returns null for an id it cannot find.
 */
public class MicroActionRecyclerViewHolderV1 extends RecyclerView.ViewHolder {

    public ImageView ivBackground;
    public ImageView ivGoods;
    public ImageView ivMark;
    public TextView tvMark1;
    public TextView tvMark2;
    public TextView tvForAge;
    public TextView tvTitle1;
    public TextView tvTitle2;
    public TextView tvTitle3;
    public TextView tvTitle4;

    public TextView tvPrice1;
    public TextView tvPrice1Unit;

    public TextView tvBuy;
    public ImageView ivSoldOut;
    public TextView tvTaxFree;
    public ImageView ivVideoTag;
    public MicroMemberLinePriceView memberLinePriceView;

    /**
     * initView runs right after super so that all view fields are filled before the adapter can
     * bind data into this holder.
     */
    public MicroActionRecyclerViewHolderV1(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Each lookup is searched inside itemView and then cast to the expected widget type. An id
     * that points at a different widget class fails here with a ClassCastException.
     */
    private void initView() {
        ivBackground = (ImageView) itemView.findViewById(R.id.iv_background);
        ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods_image);
        ivMark = (ImageView) itemView.findViewById(R.id.iv_mark);
        tvMark1 = (TextView) itemView.findViewById(R.id.tv_mark1);
        tvMark2 = (TextView) itemView.findViewById(R.id.tv_mark2);
        tvForAge = (TextView) itemView.findViewById(R.id.tv_forage);
        tvTitle1 = (TextView) itemView.findViewById(R.id.tv_title1);
        tvTitle2 = (TextView) itemView.findViewById(R.id.tv_title2);
        tvTitle3 = (TextView) itemView.findViewById(R.id.tv_title3);
        tvTitle4 = (TextView) itemView.findViewById(R.id.tv_title4);
        tvPrice1 = (TextView) itemView.findViewById(R.id.tv_price1);
        tvPrice1Unit = (TextView) itemView.findViewById(R.id.tv_price1_unit);
        tvBuy = (TextView) itemView.findViewById(R.id.tv_buy);
        ivSoldOut = (ImageView) itemView.findViewById(R.id.iv_soldout);
        tvTaxFree = (TextView) itemView.findViewById(R.id.tv_member_taxfree_mark);
        ivVideoTag = (ImageView) itemView.findViewById(R.id.iv_goods_video_tag);
        // The member price view is a custom widget, so the cast must match the class used in the
        // inflated layout.
        memberLinePriceView = (MicroMemberLinePriceView) itemView.findViewById(R.id.view_member_line_price);
    }
}
