/*
 * Records float-window nodes. The node name is the page name and pop type joined by an underscore,
 * with the id appended when it is positive. The two overloads differ only in whether isCleaner is
 * fixed to false or supplied by the caller, and neither sets pageName or pageType.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNFloatWindowResult {

    //记录观察击节点
    public fun recordFloatWindowNode(pageName: String?, popType: String?, id: Long) {
        val node = YieldNodeBean()
        node.t = System.currentTimeMillis()
        node.pageReferType = ""
        node.isCleaner = false
        node.nodeName = pageName+"_"+popType
        // Ids of zero or below are left off: ("home", "coupon", 0) gives "home_coupon", while id
        // 12 gives "home_coupon_12".
        if (id > 0) {
            node.nodeName = node.nodeName+"_"+id
        }
        node.record()
    }

    public fun recordFloatWindowNode(pageName: String?, popType: String?, id: Long, cleaner: Boolean) {
        val node = YieldNodeBean()
        node.t = System.currentTimeMillis()
        node.pageReferType = ""
        node.isCleaner = cleaner
        node.nodeName = pageName+"_"+popType
        if (id > 0) {
            node.nodeName = node.nodeName+"_"+id
        }
        node.record()
    }

}
