/*
 * Caches, for one row, a nested RecyclerView together with the frame, image and linear-layout
 * views around it, found by id once at construction so binding code can configure them directly.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.exposure.view.ExImageView
import com.dorrotor.base_lib.exposure.view.ExLinearLayout
import com.ralvavan.niangaomama.library.R

class MicroRecommandVH : RecyclerView.ViewHolder {

    var mRvCommand: RecyclerView
    var mArrowLin: FrameLayout
    var mArrow: ExImageView
    var mTransparentView: ImageView
    var mArrowAll: ExLinearLayout
    constructor(itemView: View) : super(itemView) {
        // mRvCommand is a RecyclerView of its own, so it needs its own adapter and layout manager
        // before it shows anything.
        mRvCommand = itemView.findViewById(R.id.rv_recommand)
        mArrowLin = itemView.findViewById(R.id.fl_arrow_container)
        mArrow = itemView.findViewById(R.id.iv_arrow)
        mTransparentView = itemView.findViewById(R.id.iv_transparent_view)
        mArrowAll = itemView.findViewById(R.id.ll_arrow_container)

    }
}
