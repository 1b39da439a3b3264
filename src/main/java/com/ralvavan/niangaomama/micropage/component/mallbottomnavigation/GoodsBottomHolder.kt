/*
 * Holds the child views of the goods-bottom footer layout, looked up once when the holder is
 * created. GoodsBottomAdapter then only changes their colours, texts, images and visibility.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.exposure.view.ExRelativeLayout
import com.ralvavan.niangaomama.library.R

class GoodsBottomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mLinType = itemView.findViewById<LinearLayout>(R.id.lin_type)
    var mTvNoMore = itemView.findViewById<TextView>(R.id.no_more_tip)
    var mTvNoMore1 = itemView.findViewById<TextView>(R.id.no_more_tip1)
    var mLinRecommand = itemView.findViewById<LinearLayout>(R.id.lin_recommand)
    var mTip = itemView.findViewById<TextView>(R.id.tv_tip)
    /**
     * This is the row's background target, and every branch of the adapter's bind sets its colour.
     */
    var mContainer = itemView.findViewById<ExRelativeLayout>(R.id.bottom_container)
    var mCommandImg = itemView.findViewById<ImageView>(R.id.img_recommand)
    var mLinNo = itemView.findViewById<LinearLayout>(R.id.lin_no)
    /**
     * This is looked up as a TextView; only the adapter's fallback branch changes it, by hiding
     * it.
     */
    var mLinTop = itemView.findViewById<TextView>(R.id.lin_top)

}
