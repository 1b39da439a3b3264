/*
 * Records one click on a daily-new goods item, with fixed page, component and node labels plus the
 * item's goods id and name.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.net.bean.DailyNewBean
import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNDailyNew {
    //每日新品区
    public fun recordDailyNewItem(position: Int, dailyNewBean: DailyNewBean) {
        val node = YieldNodeBean()
        // The recorded index is 1-based, so position 0 is stored as 1.
        node.cIndex = position + 1
        node.pageType = "每日新品"
        node.cType = "每日新品"
        node.pageReferType = ""
        node.isCleaner = false
        node.goodsId = dailyNewBean.goodsId
        val goods = dailyNewBean.goods
        // If the bean has no goods object, goodsName stays null while goodsId is still copied.
        node.goodsName = goods?.name
        node.t = System.currentTimeMillis()
        node.pageName = "每日新品"
        node.nodeName = "每日10点上新"
        node.record()
    }
}
