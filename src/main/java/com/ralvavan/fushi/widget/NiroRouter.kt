package com.ralvavan.fushi.widget

import com.dorrotor.base_lib.utils.ARouterEx

/**
 * Opens a kitchen tool. Tools are sold as mall goods, so this is the tool's mall page.
 */
object NiroRouter {

    fun openTool(goodsId: Long, sourceFrom: String) {
        ARouterEx.Mall.skipToMallPageById(goodsId, sourceFrom).navigation()
    }
}
