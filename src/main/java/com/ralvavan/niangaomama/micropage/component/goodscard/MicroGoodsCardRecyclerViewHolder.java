/*
 * Holds the view references for one goods card item, which is split into a goods area, a theme
 * area and a "look more" area. The constructor looks up every child view once, through initView,
 * so later binding code can use these public fields without repeated lookups. Goods and theme
 * children are looked up inside their own container rather than across the whole item.
 * initAddCartClick keeps a reference to the bean for the current card.
 */
package com.ralvavan.niangaomama.micropage.component.goodscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.widget.corner.RCRelativeLayout;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView;
import com.ralvavan.niangaomama.micropage.widget.MicroShopCartView;

public class MicroGoodsCardRecyclerViewHolder extends RecyclerView.ViewHolder {
    public RCRelativeLayout rrlItem;

    /**
     * 商品区
     */
    public LinearLayout goodsView;
    public ImageView ivGoods;
    public ImageView ivSoldOut;
    public TextView tvLeftLabel;
    public TextView tvRightLabel;
    public TextView tvGoodsTitle1;
    public TextView tvGoodsTitle2;
    public MicroShopCartView shopCartView;
    public MicroPriceTextView mtvPrice;

    /**
     * The bean most recently passed to initAddCartClick; null until the first call, and each call
     * replaces it.
     */
    private MicroGoodsBean goodsBean;

    /**
     * 主题区
     */
    public LinearLayout themeView;
    public ImageView ivThemeImage;
    public TextView tvThemeTitle1;
    public TextView tvThemeTitle2;

    /**
     * 查看更多
     */
    public LinearLayout lookMoreView;

    /**
     * Every public view field is filled before the constructor returns, so callers can read them
     * as soon as the holder exists.
     */
    public MicroGoodsCardRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        rrlItem = itemView.findViewById(R.id.rrl_goods_card_item);
        /**
         * 商品区
         */
        goodsView = itemView.findViewById(R.id.ll_goods_container);
        // These lookups go through goodsView rather than itemView, so only views inside the goods
        // container are matched; if ll_goods_container is missing, goodsView is null and these
        // calls throw NullPointerException.
        ivGoods = goodsView.findViewById(R.id.iv_goods_image);
        ivSoldOut = goodsView.findViewById(R.id.iv_goods_soldout);
        tvLeftLabel = goodsView.findViewById(R.id.tv_goods_left_label);
        tvRightLabel = goodsView.findViewById(R.id.tv_goods_right_label);
        tvGoodsTitle1 = goodsView.findViewById(R.id.tv_goods_title1);
        tvGoodsTitle2 = goodsView.findViewById(R.id.tv_goods_title2);
        shopCartView = goodsView.findViewById(R.id.rl_goods_cart);
        mtvPrice = goodsView.findViewById(R.id.mtv_price);

        /**
         * 主题区
         */
        themeView = itemView.findViewById(R.id.ll_theme_container);
        // As in the goods area, lookups are scoped to themeView, which must be found first or
        // these calls fail with NullPointerException.
        ivThemeImage = themeView.findViewById(R.id.iv_theme_image);
        tvThemeTitle1 = themeView.findViewById(R.id.tv_theme_title1);
        tvThemeTitle2 = themeView.findViewById(R.id.tv_theme_title2);

        /**
         * 查看更多
         */
        lookMoreView = itemView.findViewById(R.id.ll_base_look_more);
    }

    /**
     * Only stores the bean; each call replaces the previous bean, so the holder tracks the card it
     * was last bound to.
     */
    public void initAddCartClick(MicroGoodsBean bean) {
        goodsBean = bean;
    }
}
