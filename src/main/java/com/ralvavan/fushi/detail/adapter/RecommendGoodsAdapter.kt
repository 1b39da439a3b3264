/*
 * Supplies a single vlayout section for recommended goods: it keeps a title and list set from
 * outside, builds one RecommendGoodsVH wired to both listeners, and passes the title and whole
 * list to it on bind. Callers must assign data before the section can appear, because the item
 * count depends on it.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes

class RecommendGoodsAdapter(val context: Context,
                            val listener: RecommendGoodsListener,
                            val eventListener: OnRecommendGoodEventListener) : DelegateAdapter.Adapter<RecommendGoodsVH>(){

    var title: String? = ""
    var data:List<QueryRecommendGoodsListRes>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendGoodsVH {
        return RecommendGoodsVH(LayoutInflater.from(context),parent,listener,eventListener)
    }

    override fun getItemCount(): Int {
        // The whole list goes into one row, so any non-empty list gives a count of 1, and a null
        // or empty list gives 0 and hides the section.
        return if(data.isNullOrEmpty()) 0 else 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecommendGoodsVH, position: Int) {
        holder.init(title,data)
    }
}
