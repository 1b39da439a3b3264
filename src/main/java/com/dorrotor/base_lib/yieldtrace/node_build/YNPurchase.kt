/*
 * Fills a fresh YieldNodeBean with the current time, fixed page and node labels and the given
 * position, goods id and name, then calls record() on it.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

object YNPurchase {
    fun recordBottomRecommend(position: Int, id: Long, name: String) {
        val yieldNodeBean = YieldNodeBean()
        yieldNodeBean.t = System.currentTimeMillis()
        yieldNodeBean.pageType = "已购课程页"
        yieldNodeBean.pageName = "已购课程页"
        yieldNodeBean.pageReferType = "已购课程页"
        yieldNodeBean.nodeName = "底部课程推荐"
        yieldNodeBean.cName = "底部课程推荐"
        // Position is stored unchanged in sIndex, whereas the search-result builders store
        // position + 1 in cIndex.
        yieldNodeBean.sIndex = position
        yieldNodeBean.goodsId = id
        yieldNodeBean.goodsName = name
        yieldNodeBean.record()

    }
}
