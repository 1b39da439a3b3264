/*
 * Records a click on the top shopping-cart button of the mall home page as a micro-page node at
 * component index 1.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNHomeMall {
    /**
     * 顶部购物车按钮
     */
    public fun recordTopShopcartClick(pageName: String?, pageId: String?) {
        val node: YieldNodeBean = YieldNodeBean()
        node.pageId = pageId
        node.pageName = pageName
        node.nodeName = "顶部购物车按钮"
        node.pageType = "微页面"
        // This matches YNMicroPage.recordTopShopcartClick except that the refer type is fixed to
        // the mall home label and both arguments may be null.
        node.pageReferType = "电商首页"
        node.isCleaner = false
        node.t = System.currentTimeMillis()
        node.cIndex = 1
        node.cType = "顶部购物车按钮"
        node.record()
    }
}
