/*
 * Caches the views of one goods item so an adapter can fill a reused row by writing to these
 * fields instead of calling findViewById on every bind. All lookups happen once, in the
 * constructor, against the row view handed to RecyclerView.ViewHolder. Each field has a non-null
 * type, so Kotlin checks each lookup and construction fails if the layout lacks one of the ids.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.exposure.view.ExFrameLayout
import com.dorrotor.base_lib.widget.corner.RCImageView
import com.ralvavan.niangaomama.library.R
import com.ralvavan.niangaomama.micropage.widget.MicroMemberLinePriceView
import com.ralvavan.niangaomama.micropage.widget.MicroPriceTextView

class MicroGoodsVH : RecyclerView.ViewHolder {

    var goodsImage: RCImageView
    var ivSaleMark: ImageView
    var title: TextView
    var label1: TextView
    var label2: TextView
    var priceNow: MicroPriceTextView
    var payNumber: TextView
    var memberlinePrice: MicroMemberLinePriceView
    var mImgCart: ImageView
    var mContainer: ExFrameLayout
    var mLinLimitV2: LinearLayout
    var mLimitV2Price: MicroPriceTextView
    var ivVideoTag:ImageView
    var imgContainer:RelativeLayout

    /**
     * The ids read here are the plain ones (iv_goods_image, tv_title and so on), not the
     * _recommand ids used by MicroRecommandGoodsVH, so this holder fits only a layout that
     * declares these names.
     */
    constructor(itemView: View) : super(itemView) {
        goodsImage = itemView.findViewById(R.id.iv_goods_image)
        ivSaleMark = itemView.findViewById(R.id.iv_goods_sale_mark)
        title = itemView.findViewById(R.id.tv_title)
        label1 = itemView.findViewById(R.id.tv_label1)
        label2 = itemView.findViewById(R.id.tv_label2)
        priceNow = itemView.findViewById(R.id.mtv_price)
        payNumber = itemView.findViewById(R.id.tv_pay_number)
        memberlinePrice = itemView.findViewById(R.id.view_member_line_price)
        mImgCart = itemView.findViewById(R.id.img_cart)
        mContainer = itemView.findViewById(R.id.container)
        mLinLimitV2 = itemView.findViewById(R.id.lin_limit_v2)
        mLimitV2Price = itemView.findViewById(R.id.tv_limitv2_price)
        ivVideoTag = itemView.findViewById(R.id.iv_goods_video_tag)
        imgContainer = itemView.findViewById(R.id.img_container)
    }
}
