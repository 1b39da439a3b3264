/*
 * Holds the views of one section title row and switches the spacer above the title on or off.
 */
package com.ralvavan.fushi.tag.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvavan.fushi.R

/**
 * 时间轴 Title
 */
class PhaseSolidFoodVH(inflater: LayoutInflater, viewParent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adpater_phase_solid_food, viewParent, false)) {
     val viewMarginTop : View = itemView.findViewById(R.id.view_marginTop)
     val tvPhaseTitle : TextView = itemView.findViewById(R.id.tv_title_adapter_phase_solid_food_list)

    /**
     * Uses GONE rather than INVISIBLE, so without a top gap the spacer takes no room and the title
     * sits at the top of the row.
     */
    fun init(hasTopEmpty: Boolean) {
        //如果是上面有个间隔部分
        if (hasTopEmpty){
            viewMarginTop.visibility = View.VISIBLE
        }else {
            viewMarginTop.visibility = View.GONE
        }
    }
}
