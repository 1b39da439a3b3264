/*
 * Shows a list of KindItemBean as one block of a DelegateAdapter page. updateDataList replaces the
 * adapter's own copy of the beans, and getItemCount turns that copy into zero or one row.
 * onBindViewHolder then hands the whole list to the single FoodKindViewHolder, which renders it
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
import com.ralvavan.fushi.home.food.bottom.data.KindItemBean
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView
import com.ralvavan.fushi.kind.adapter.viewholder.FoodKindViewHolder

class FoodKindAdapter(context: Context) : DelegateAdapter.Adapter<FoodKindViewHolder>() {

    var context: Context = context
    private val mBeanList = ArrayList<KindItemBean>()

    init {
        initDataList()
    }


    private fun initDataList() {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodKindViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fushi_home_item_layout, parent, false)
        // The root view of the inflated layout must be a BaseItemView, or this cast throws
        // ClassCastException.
        return FoodKindViewHolder(view as BaseItemView, "常见食材")
    }

    override fun getItemCount(): Int {
        // The whole list occupies one row: 12 beans give a count of 1, and none give 0, so the
        // block disappears.
        return if (mBeanList.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodKindViewHolder, position: Int) {
        // Position is not used because there is at most one row, and it always shows the full
        // list.
        holder.updateDataList(mBeanList)
    }

    fun updateDataList(dataList: List<KindItemBean>) {
        mBeanList.clear()
        if (dataList.isEmpty()) {
            initDataList()
        } else {
            mBeanList.addAll(dataList)
        }
        // Runs after both the empty and non-empty branches, so clearing the block also refreshes
        // the page.
        notifyDataSetChanged()
    }
}
