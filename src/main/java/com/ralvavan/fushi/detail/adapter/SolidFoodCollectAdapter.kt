/*
 * Backs a vlayout section holding a recipe's collect toggle. onCreateViewHolder builds a
 * SolidFoodCollectVH that carries the no-argument click callback, and binding reads isCollect from
 * viewData.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes

class SolidFoodCollectAdapter(val context: Context,val listener: () -> Unit): DelegateAdapter.Adapter<SolidFoodCollectVH>() {

    /**
     * Assign this before binding. While it is null, binding leaves the holder as it was.
     */
    var viewData: RecipeDetailRes? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolidFoodCollectVH {
        return SolidFoodCollectVH(LayoutInflater.from(context),parent,listener)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: SolidFoodCollectVH, position: Int) {
        // When viewData is null, init is skipped, so a recycled holder keeps the icon state and
        // text it showed last.
        viewData?.let {
            holder.init(it.isCollect)
        }
    }

    override fun getItemCount(): Int {
        return 0
    }
}
