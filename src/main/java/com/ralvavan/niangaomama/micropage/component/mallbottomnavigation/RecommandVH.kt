/*
 * Holds one recommendation item view for a RecyclerView, looking up its description text,
 * indicator image and container once per holder so binding code reuses them.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotor.base_lib.exposure.view.ExFrameLayout
import com.ralvavan.niangaomama.library.R

class RecommandVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup yields null if the inflated layout lacks that id.
     */
    var mTvRecommand = itemView.findViewById<AppCompatTextView>(R.id.tv_desc)
    var mImgIndicator = itemView.findViewById<ImageView>(R.id.iv_indicator)
    var mContainer = itemView.findViewById<ExFrameLayout>(R.id.fl_container)
}
