/*
 * Feeds the steps of a RecipeDetailRes into a vlayout section, one linear row per step. The caller
 * assigns data, and each bound holder gets its step's index, the step itself and the total count.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.ralvavan.fushi.R

class FoodStepAdapter(val context: Context, val listener: FoodStepListener) : DelegateAdapter.Adapter<FoodStepVH>() {

    var data: RecipeDetailRes? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodStepVH {
        var view = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_image_text, parent, false)
        return FoodStepVH(view)
    }

    override fun getItemCount(): Int {
        // Null data or null steps give zero rows, so no binding happens.
        return data?.steps?.size ?: 0
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodStepVH, position: Int) {
        data?.steps?.let {
            // Indexes the list with the adapter position, which matches because the item count is
            // the size of this same list.
            holder.init(position, it[position], it.size)
        }
    }

}
