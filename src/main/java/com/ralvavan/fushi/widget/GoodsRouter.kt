package com.ralvavan.fushi.widget

import com.dorrotor.base_lib.utils.ARouterEx

/**
 * Opens the mall page of one goods item, telling the mall where the user came from.
 */
object GoodsRouter {

    fun openGoodsDetail(goodsId: Long, sourceFrom: String) {
        ARouterEx.Mall.skipToMallPageById(goodsId, sourceFrom).navigation()
    }
}
