/*
 * Caches the views of one goods row: image, name, price, line price and sold count. Each is looked
 * up by id once in the constructor and exposed as a public field for the adapter that binds the
 * row.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MicroFeedGoodsItemViewHolder  extends RecyclerView.ViewHolder {

    public RCImageView ivGoods;
    public EmojiconTextView tvGoodsName;
    public TextView tvPrice;
    public TextView tvLinePrice;
    public TextView tvSoldCount;

    public MicroFeedGoodsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null when an id is absent, so every field depends on the ids
        // present in the inflated goods layout.
        ivGoods = itemView.findViewById(R.id.iv_goods);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvLinePrice = itemView.findViewById(R.id.tv_line_price);
        tvSoldCount = itemView.findViewById(R.id.tv_sold_count);
    }
}
