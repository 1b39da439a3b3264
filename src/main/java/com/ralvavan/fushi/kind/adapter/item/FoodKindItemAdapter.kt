/*
 * Lists KindItemBean entries in a RecyclerView, one cell for each bean. updateDataList replaces
 * the internal list and triggers a full rebind. onBindViewHolder then passes the bean at each
 * position to a FoodKindItemHolder, which displays it and handles taps on it.
 */
package com.ralvavan.fushi.kind.adapter.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.KindItemBean
import com.ralvavan.fushi.kind.adapter.item.viewholder.FoodKindItemHolder

class FoodKindItemAdapter(context: Context): RecyclerView.Adapter<FoodKindItemHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private val dataList = ArrayList<KindItemBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodKindItemHolder {
        val view = layoutInflater.inflate(R.layout.fushi_home_bottom_item_cell_common, parent,  false)
        return FoodKindItemHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: FoodKindItemHolder, position: Int) {
      val  bean = dataList[position]
        // The position comes from RecyclerView and is below getItemCount, so it indexes dataList
        // directly.
        holder.updateData(bean)
    }

    fun updateDataList(data: List<KindItemBean>?) {
        dataList.clear()
        // A null or empty argument leaves the list cleared, so the count drops to 0. The !! is
        // reached only when data has elements.
        if (data.isNullOrEmpty().not()) {
            dataList.addAll(data!!)
        }
        notifyDataSetChanged()
    }
}
