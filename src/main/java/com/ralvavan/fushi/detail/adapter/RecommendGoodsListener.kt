/*
 * Callbacks handed to RecommendGoodsVH for querying all recommended goods or a single, possibly
 * null, good.
 */
package com.ralvavan.fushi.detail.adapter

import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes

interface RecommendGoodsListener {
    fun queryAllRecommendGoods()
    fun queryRecommendGood(goodVo: QueryRecommendGoodsListRes?)
}
