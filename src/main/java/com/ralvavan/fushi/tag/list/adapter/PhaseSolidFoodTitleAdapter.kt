/*
 * Shows an optional one-row section title on a grey background in a vlayout list. The row exists
 * only while isShow is true, and binding passes hasTopEmpty and phaseTitle to the holder.
 */
package com.ralvavan.fushi.tag.list.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * 时间轴title
 */
class PhaseSolidFoodTitleAdapter(val context: Context) : DelegateAdapter.Adapter<PhaseSolidFoodVH>() {
    var hasTopEmpty : Boolean = false
    var phaseTitle : String? = null
    var isShow : Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhaseSolidFoodVH {
        val inflater = LayoutInflater.from(context)
        return PhaseSolidFoodVH(inflater, parent)
    }

    override fun getItemCount(): Int {
        // Zero items removes the title row from the layout entirely, rather than leaving an empty
        // row.
        return if (isShow) {
            1
        } else {
            0
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val linearLayoutHelper = LinearLayoutHelper()
        linearLayoutHelper.bgColor = Color.parseColor("#F5F5F5")
        return linearLayoutHelper
    }

    override fun onBindViewHolder(holder: PhaseSolidFoodVH, position: Int) {
        holder.init(hasTopEmpty)
        // A null title shows as empty text.
        holder.tvPhaseTitle.text = phaseTitle ?:""
    }

}
