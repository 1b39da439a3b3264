/*
 * Holds the views of one group-buy item. It looks them up once by id in the constructor, so the
 * adapter can fill and toggle them on each bind.
 */
package com.ralvavan.niangaomama.micropage.component.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.micropage.MicroGroupBean;
import com.ralvavan.niangaomama.library.R;

public class MicroGroupRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * 公共
     */
    public LinearLayout container;
    public ImageView ivImageType;

    /**
     * 拼团砍价
     */
    private MicroGroupBean microGroupBean;
    public ImageView ivImage;
    public ImageView ivSoldOut;
    public TextView tvName;
    public TextView tvIntroduction;
    public TextView tvPrice;
    public TextView tvOriginalPrice;
    public LinearLayout llGroupBuy;
    public TextView tvGroupBuy;
    /**
     * The adapter shows this product container and hides llLookMore on normal positions, and does
     * the reverse on the see-more slot.
     */
    public LinearLayout llContainer;
    public LinearLayout llLookMore;
    public LinearLayout llLabelContainer;
    public TextView tvTopLabel;
    public TextView tvBottomLabel;

    public MicroGroupRecyclerViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * findViewById returns null for ids missing from the inflated column layout, which is why the
     * adapter null-checks many of these views before use.
     */
    private void initView() {
        container = itemView.findViewById(R.id.ll_container);
        ivImage = itemView.findViewById(R.id.iv_group_image);
        ivImageType = itemView.findViewById(R.id.iv_group_image_type);
        ivSoldOut = itemView.findViewById(R.id.iv_group_image_soldout);

        tvName = itemView.findViewById(R.id.tv_group_name);
        tvIntroduction = itemView.findViewById(R.id.tv_group_intro);
        tvPrice = itemView.findViewById(R.id.tv_group_price);
        tvOriginalPrice = itemView.findViewById(R.id.tv_group_original_price);
        llGroupBuy = itemView.findViewById(R.id.ll_group_buy);
        tvGroupBuy = itemView.findViewById(R.id.tv_group_buy);
        llContainer = itemView.findViewById(R.id.ll_group_container);
        llLookMore = itemView.findViewById(R.id.ll_look_more);
        llLabelContainer = itemView.findViewById(R.id.ll_group_label_container);
        tvTopLabel = itemView.findViewById(R.id.tv_group_top_label);
        tvBottomLabel = itemView.findViewById(R.id.tv_group_bottom_label);
    }

}
