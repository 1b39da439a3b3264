/*
 * Shows a list of SickItemBean as one block of a DelegateAdapter page. updateDataList replaces the
 * adapter's own copy of the beans, and getItemCount turns that copy into zero or one row.
 * onBindViewHolder then hands the whole list to the single FoodSickViewHolder, which renders it
 * under a fixed title.
 */
package com.ralvavan.fushi.kind.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.SickItemBean
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView
import com.ralvavan.fushi.kind.adapter.viewholder.FoodSickViewHolder

class FoodSickAdapter(context: Context) : DelegateAdapter.Adapter<FoodSickViewHolder>() {

    var context: Context = context
    private val mBeanArrayList = ArrayList<SickItemBean>()

    init {
        initDataList()
    }


    private fun initDataList() {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodSickViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fushi_home_item_layout, parent, false)
        // The root view of the inflated layout must be a BaseItemView, or this cast throws
        // ClassCastException.
        return FoodSickViewHolder(view as BaseItemView,"宝宝生病辅食")
    }

    override fun getItemCount(): Int {
        // The whole list occupies one row: 5 beans give a count of 1, and an empty list gives 0,
        // so the block is hidden.
        return if (mBeanArrayList.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodSickViewHolder, position: Int) {
        // Position is not used because there is at most one row, and that row always gets every
        // stored bean.
        holder.updateDataList(mBeanArrayList)
    }

    fun updateDataList(dataList: List<SickItemBean>) {
        mBeanArrayList.clear()
        if (dataList.isEmpty()) {
            initDataList()
        } else {
            mBeanArrayList.addAll(dataList)
        }
        // Called on both branches, so an empty update also removes the row from the page.
        notifyDataSetChanged()
    }
}
