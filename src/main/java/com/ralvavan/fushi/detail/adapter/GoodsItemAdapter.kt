/*
 * Lists recommended goods, capped at six rows. Each holder is built with the
 * RecommendGoodsListener. On bind, the item is passed to the holder first and then reported to
 * eventListener. The caller replaces data, and a null or empty list gives zero rows.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes

class GoodsItemAdapter(
    val context: Context,
    val listener: RecommendGoodsListener,
    val eventListener: OnRecommendGoodEventListener
) : RecyclerView.Adapter<GoodsItemVH>() {
    var data: List<QueryRecommendGoodsListRes>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsItemVH {
        return GoodsItemVH(LayoutInflater.from(context), parent, listener)
    }

    override fun getItemCount(): Int {
        return if (data == null || data.isNullOrEmpty()) {
            0
        } else {
            // This equals min(size, 6): ten items give 6 rows and four give 4, so every bound
            // position is a valid index.
            if (data!!.size < 6) data!!.size else 6
        }
    }

    override fun onBindViewHolder(holder: GoodsItemVH, position: Int) {
        data?.run {
            holder.init(this[position])
            // eventListener gets the same position, itemView and item only after holder.init has
            // filled the view.
            eventListener.onBindGoodView(position, holder.itemView, this[position])
        }
    }

}
