/*
 * Builds the recommended-goods row of the detail list. The constructor inflates the layout, finds
 * its views and sets up the inner grid once. init is then called on each bind to replace the title
 * and the goods. Both listeners are handed to GoodsItemAdapter for the item events, and listener
 * also receives the tap on the "all" link.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.ralvavan.fushi.R

/**
 * The recommended-goods section: a title, the goods in a grid of three columns (GoodsItemAdapter
 * shows at most six) and a link to all recommended goods.
 */
class RecommendGoodsVH(
    inflater: LayoutInflater,
    viewParent: ViewGroup,
    val listener: RecommendGoodsListener,
    val eventListener: OnRecommendGoodEventListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_detail_recommend_goods, viewParent, false)) {

    private val tvTitle = itemView.findViewById<View>(R.id.tv_recommend_goods_title) as TextView
    private val tvAll = itemView.findViewById<View>(R.id.tv_recommend_goods_all) as TextView
    private val rvGoods = itemView.findViewById<View>(R.id.rv_recommend_goods) as RecyclerView
    private val goodsAdapter = GoodsItemAdapter(itemView.context, listener, eventListener)

    init {
        // With the default span of one cell per item, six goods lay out as two rows of three.
        rvGoods.layoutManager = GridLayoutManager(itemView.context, 3)
        rvGoods.adapter = goodsAdapter
        tvAll.setOnClickListener { listener.queryAllRecommendGoods() }
    }

    fun init(title: String?, data: List<QueryRecommendGoodsListRes>?) {
        tvTitle.text = title
        // A null list is passed on as it is. notifyDataSetChanged redraws the whole grid, because
        // the new list may differ at every position.
        goodsAdapter.data = data
        goodsAdapter.notifyDataSetChanged()
    }
}
