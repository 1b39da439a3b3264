/*
 * Holds the child views of one row item, looked up once by id when the holder is created so
 * binding code can reach them through these fields without searching the view tree again. The
 * fields are non-null, so the inflated layout has to contain every listed id.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.exposure.view.ExLinearLayout
import com.dorrotor.base_lib.exposure.view.ExRelativeLayout
import com.ralvavan.niangaomama.library.R

class MicroAgeVH : RecyclerView.ViewHolder {

    var mTopRel: ExRelativeLayout
    var mRvContainer: RelativeLayout
    var mRvAge: RecyclerView
    var mAgeSelect: LinearLayout
    var mAge: TextView
    var mGlideLin: ExLinearLayout
    var mCloseGlide: FrameLayout
    var mArrowDirection: ImageView
    /**
     * Each lookup runs against itemView, the row view handed to RecyclerView.ViewHolder.
     */
    constructor(itemView: View) : super(itemView) {
        mTopRel = itemView.findViewById(R.id.top_rel)
        mRvContainer = itemView.findViewById(R.id.rvContainer)
        mRvAge = itemView.findViewById(R.id.rv_age)
        mAgeSelect = itemView.findViewById(R.id.lin_age_select)
        mAge = itemView.findViewById(R.id.tv_age_now)
        mGlideLin = itemView.findViewById(R.id.guide_lin)
        mCloseGlide = itemView.findViewById(R.id.guide_close)
        mArrowDirection = itemView.findViewById(R.id.image_age_direction)
    }
}
