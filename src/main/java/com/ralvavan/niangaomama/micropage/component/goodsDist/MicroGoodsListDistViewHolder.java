/*
 * Caches the child views of one three-column distribution goods item for
 * MicroGoodsListDistAdapter. The constructor resolves each field once from the inflated item view.
 * The adapter checks most of these fields for null before use, so a layout may leave those views
 * out. tvPrice2 is used without a check, and tvPrice1Unit and tvReckon are checked only through
 * tvPrice1 and llReckon.
 */
package com.ralvavan.niangaomama.micropage.component.goodsDist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroGoodsListDistViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivGoods, ivSoldOut, ivVideoTag;
    public LinearLayout llReckon;
    public TextView tvPrice1, tvPrice1Unit, tvReckon; //第一个价格
    public TextView tvTitle1, tvTitle2, tvPrice2;

    public MicroGoodsListDistViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        ivGoods = itemView.findViewById(R.id.iv_goods_image);
        tvTitle1 = itemView.findViewById(R.id.tv_title1);
        tvTitle2 = itemView.findViewById(R.id.tv_title2);
        tvPrice1 = itemView.findViewById(R.id.tv_price1);
        tvPrice1Unit = itemView.findViewById(R.id.tv_price1_unit);
        // tvPrice2 is bound to the original-price view, which the adapter always sets to GONE.
        tvPrice2 = itemView.findViewById(R.id.tv_original_price);
        ivSoldOut = itemView.findViewById(R.id.iv_soldout);
        ivVideoTag = itemView.findViewById(R.id.iv_goods_video_tag);
        llReckon = itemView.findViewById(R.id.ll_reckon);
        tvReckon = itemView.findViewById(R.id.tv_reckon);
    }

}
