/*
 * Caches the views of one goods item whose layout uses ids ending in _recommand, looking each one
 * up once when the holder is built. Binding code then sets the image, two title lines, the price
 * and the tag views through these fields each time the row is reused.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.exposure.view.ExFrameLayout
import com.dorrotor.base_lib.widget.corner.RCImageView
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView

class MicroRecommandGoodsVH : RecyclerView.ViewHolder {
    var goodsImage: RCImageView
    var ivSaleMark: ImageView
    var title1: TextView
    var title2: TextView
    var ivVideoTag:ImageView
    var priceNow: MicroPriceTextView
    var mContainer: ExFrameLayout

    /**
     * Every id must exist in itemView; because the fields are non-null, a missing one stops
     * construction.
     */
    constructor(itemView: View) : super(itemView) {
        goodsImage = itemView.findViewById(R.id.iv_goods_image_recommand)
        ivSaleMark = itemView.findViewById(R.id.iv_goods_sale_mark_recommand)
        title1 = itemView.findViewById(R.id.tv_title1_recommand)
        title2 = itemView.findViewById(R.id.tv_title2_recommand)
        ivVideoTag = itemView.findViewById(R.id.iv_goods_video_tag_recommand)
        priceNow = itemView.findViewById(R.id.mtv_price_recommand)
        mContainer = itemView.findViewById(R.id.container_recommand)
    }


}
