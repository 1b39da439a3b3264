/*
 * View holder for a single product cell. The constructor looks up every child view once, and the
 * public fields expose them for an adapter to fill on each bind. Any id missing from the inflated
 * layout leaves its field null, because findViewById returns null when nothing matches.
 */
package com.ralvavan.niangaomama.micropage.component.actionv2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.widget.MicroMemberLinePriceView;
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView;
import com.ralvavan.niangaomama.micropage.widget.MicroShopCartView;

/**
 * 商品；通用
 */
public class MicroActionRecyclerViewHolderV2 extends RecyclerView.ViewHolder {

    public ImageView ivBackground;

    public LinearLayout goodsView;//商品外部view
    public View viewSplit;
    public ImageView ivGoods;
    public MicroPriceTextView mtvPrice;
    public ImageView ivSoldOut;
    public ImageView ivSaleMark;
    public ImageView ivVideoTag;
    public TextView tvBuy;

    public TextView tvLabelTaxfree;

    public TextView tvLeftLabel;//商品左上角标
    public TextView tvRightLabel;//商品右上角标
    public MicroMemberLinePriceView memberLinePriceView;

    public TextView tvTitle1;
    public TextView tvTitle2;
    public TextView tvTitle3;

    //预约上新
    public LinearLayout llSaleReminder;
    public TextView tvSaleReminder;

    public MicroShopCartView shopCartView;

    public LinearLayout lookMoreView;

    /**
     * The lookup runs in the constructor, so a recycled holder resolves its views once rather than
     * on every bind.
     */
    public MicroActionRecyclerViewHolderV2(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {

        ivBackground = itemView.findViewById(R.id.iv_background);
        // goodsView has to be found before the three label lookups below, because they search
        // inside it. If the layout lacks this container, those lookups throw NullPointerException.
        goodsView = itemView.findViewById(R.id.ll_goods_container);
        viewSplit = itemView.findViewById(R.id.view_split);

        ivGoods = itemView.findViewById(R.id.iv_goods_image);
        ivSoldOut = itemView.findViewById(R.id.iv_soldout);
        ivSaleMark = itemView.findViewById(R.id.iv_goods_sale_mark);///商品销售状态标签 图片，若存在

        // These labels are searched only within the goods container, not the whole item view. Ids
        // with the same name elsewhere in the item are therefore not picked up.
        tvLabelTaxfree = goodsView.findViewById(R.id.tv_label_texfree);
        tvLeftLabel = goodsView.findViewById(R.id.tv_goods_left_label);
        tvRightLabel = goodsView.findViewById(R.id.tv_goods_right_label);

        tvTitle1 = itemView.findViewById(R.id.tv_title1);
        tvTitle2 = itemView.findViewById(R.id.tv_title2);
        tvTitle3 = itemView.findViewById(R.id.tv_title3);

        llSaleReminder = itemView.findViewById(R.id.ll_sale_reminder);
        tvSaleReminder = itemView.findViewById(R.id.tv_sale_reminder);

        shopCartView = (MicroShopCartView) itemView.findViewById(R.id.rl_goods_cart);
        mtvPrice = itemView.findViewById(R.id.mtv_price);

        // A separate container in the same item layout, held alongside the goods views for whoever
        // binds this holder.
        lookMoreView = itemView.findViewById(R.id.ll_base_look_more);
        ivVideoTag = itemView.findViewById(R.id.iv_goods_video_tag);

        tvBuy = itemView.findViewById(R.id.tv_buy);
        memberLinePriceView = itemView.findViewById(R.id.view_member_line_price);
    }
}
