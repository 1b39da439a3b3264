/*
 * Records a click on a goods recommendation shown on the payment result page, including the item's
 * 1-based position, its goods id and name, and its algorithm id.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.net.goods.AlgoGoodsRecommendBean
import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNPayResult {
    //记录下单成功后的页面
    public fun recordRecommend(position: Int, recommendBean: AlgoGoodsRecommendBean) {
        val node = YieldNodeBean()
        // The position is stored 1-based, so the first item is recorded as 1.
        node.cIndex = position + 1
        node.cName = "支付结果为你推荐"
        node.cType = "支付结果为你推荐"
        node.pageName = "商品支付结果页"
        node.goodsId = recommendBean.goodsId
        node.goodsName = recommendBean.name
        node.t = System.currentTimeMillis()
        node.pageType = "支付结果页"
        node.pageReferType = ""
        node.isCleaner = false
        // algoId 7 gives "底部商品推荐_7", while zero or a negative value keeps only the trailing
        // underscore.
        node.nodeName = if (recommendBean.algoId > 0) "底部商品推荐_" + recommendBean.algoId else "底部商品推荐_"
        node.record()
    }

}
