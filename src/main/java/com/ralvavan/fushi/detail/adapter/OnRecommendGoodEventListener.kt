/*
 * Callback that receives a goods entry together with the view and position it is bound to.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.View

import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes

interface OnRecommendGoodEventListener {

    fun onBindGoodView(viewPosition: Int, view: View, solidRecommendGoodVO: QueryRecommendGoodsListRes)
}
