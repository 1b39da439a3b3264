/*
 * Records banner click nodes. Each call builds a new YieldNodeBean stamped with the current time,
 * uses the page name as both pageName and pageType, leaves the refer type blank, and sets
 * isCleaner to false.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNBannerResult {
    //记录观察击节点
    public fun recordCommonBannerNode(pageName: String?) {
        val node = YieldNodeBean()
        node.pageName = pageName
        node.t = System.currentTimeMillis()
        node.pageType = pageName
        node.pageReferType = ""
        node.isCleaner = false
        // A null pageName is concatenated as the text "null", which gives "null_banner".
        node.nodeName = pageName + "_banner"
        node.record()
    }

    //记录观察击节点
    public fun recordMineTabBannerNode(pageName: String?, bannerType: String) {
        val node = YieldNodeBean()
        node.pageName = pageName
        node.t = System.currentTimeMillis()
        node.pageType = pageName
        node.pageReferType = ""
        node.isCleaner = false
        // No separator comes before "banner": page "mine" with type "top" gives "mine_topbanner".
        node.nodeName = pageName+"_"+bannerType + "banner"
        node.record()
    }
}
