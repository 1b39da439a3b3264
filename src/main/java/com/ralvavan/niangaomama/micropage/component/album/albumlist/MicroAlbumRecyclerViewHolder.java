/*
 * Caches the views of one album cell so binding does not search for them again. The album adapter
 * toggles the goods and look-more parts, sets the cell height, and fills the name, price, picture
 * and sold-out mark.
 */
package com.ralvavan.niangaomama.micropage.component.album.albumlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.niangaomama.library.R;

public class MicroAlbumRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Outer container whose height the adapter sets from the album type.
     */
    public LinearLayout llViewContainer;

    /**
     * Picture and info part, shown for goods or image entries and hidden for look-more.
     */
    public LinearLayout llGoodsContainer;

    public ImageView ivPicture;

    public TextView tvGoodsName;

    public TextView tvAppPrice;

    public TextView tvOriginalPrice;

    public LinearLayout llLookMore;

    /**
     * Name and price block, shown only for goods cells.
     */
    public RelativeLayout rlGoodsInfo;

    public ImageView ivSoldout;

    public MicroAlbumRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        llViewContainer = itemView.findViewById(R.id.ll_base_micro_album_view_container);
        llGoodsContainer = itemView.findViewById(R.id.ll_base_micro_album_container);
        ivPicture = itemView.findViewById(R.id.iv_base_micro_album_goods_picture);
        tvGoodsName = itemView.findViewById(R.id.tv_base_micro_album_goods_name);
        tvAppPrice = itemView.findViewById(R.id.tv_base_micro_album_app_price);
        tvOriginalPrice = itemView.findViewById(R.id.tv_base_micro_album_original_price);

        // Look-more entry, shown instead of llGoodsContainer in the last cell.
        llLookMore = itemView.findViewById(R.id.ll_base_micro_album_look_more);

        rlGoodsInfo = itemView.findViewById(R.id.rl_base_micro_album_goods_info);
        ivSoldout = itemView.findViewById(R.id.iv_base_micro_album_soldout);
    }
}
