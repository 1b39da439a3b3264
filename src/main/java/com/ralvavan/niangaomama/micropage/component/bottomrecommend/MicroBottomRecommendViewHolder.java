/*
 * Holds direct references to the child views of one recommended-goods grid cell. They are looked
 * up once when the holder is created, so binding does not search the view tree again.
 */
package com.ralvavan.niangaomama.micropage.component.bottomrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.widget.MicroMemberLinePriceView;
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView;

public class MicroBottomRecommendViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle1;
    public TextView tvTitle2;
    public MicroPriceTextView mtvPrice;

    public ImageView ivGoods;
    public ImageView ivSoldOut;
    public ImageView ivVideoTag;
    public LinearLayout goodsView;
    public TextView tvTaxfreeMark;
    public MicroMemberLinePriceView memberLinePriceView;

    public MicroBottomRecommendViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        // The casts assume each id is inflated as the named widget type. Otherwise the lookup
        // fails with ClassCastException at creation time.
        goodsView = (LinearLayout) itemView.findViewById(R.id.ll_goods_container);
        ivGoods = (ImageView) itemView.findViewById(R.id.iv_goods_image);
        // The adapter checks ivGoods, ivSoldOut and memberLinePriceView for null before use, so
        // the layout may leave those views out.
        ivSoldOut = (ImageView) itemView.findViewById(R.id.iv_soldout);

        tvTitle1 = (TextView) itemView.findViewById(R.id.tv_title1);
        tvTitle2 = (TextView) itemView.findViewById(R.id.tv_title2);

        // Looked up inside goodsView, so the layout must contain ll_goods_container or this line
        // throws NullPointerException.
        mtvPrice = (MicroPriceTextView) goodsView.findViewById(R.id.mtv_price);
        tvTaxfreeMark = (TextView) itemView.findViewById(R.id.tv_member_taxfree_mark);
        // No cast is needed here because the generic findViewById infers MicroMemberLinePriceView
        // from the field.
        memberLinePriceView = itemView.findViewById(R.id.view_member_line_price);

        ivVideoTag = (ImageView) itemView.findViewById(R.id.iv_goods_video_tag);

    }
}
