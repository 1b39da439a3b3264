/*
 * Shows a list of solid-food items as one row in a vlayout DelegateAdapter section: updateData
 * replaces the stored list and refreshes, and binding passes the whole list to a single
 * FoodFlowHolder.
 */
package com.ralvavan.fushi.home.food.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.viewholder.FoodFlowHolder

class FoodFlowAdapter(var context: Context) : DelegateAdapter.Adapter<FoodFlowHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val dataList = arrayListOf<SolidFoodItemVO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodFlowHolder {
        val root: View = layoutInflater.inflate(R.layout.fushi_home_item_flow, parent, false)
        return FoodFlowHolder(root)
    }

    override fun getItemCount(): Int {
        // One row stands for the whole list, e.g. 5 items give 1; an empty list gives 0, hiding
        // the section.
        return if (dataList.isNotEmpty()) 1 else 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper? {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodFlowHolder, position: Int) {
        holder.updateData(dataList)
    }

    fun updateData(newData: List<SolidFoodItemVO>?) {
        // Null or empty input just leaves the list cleared, so the row disappears after the
        // refresh.
        dataList.clear()
        if (!newData.isNullOrEmpty()) {
            dataList.addAll(newData)
        }
        notifyDataSetChanged()
    }
}
