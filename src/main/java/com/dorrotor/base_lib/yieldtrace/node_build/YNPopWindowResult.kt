/*
 * Records pop-window nodes named pageName_popType, with _id appended when the id is positive. The
 * three-argument overload sets no page name or type and fixes isCleaner to false. The
 * four-argument overload also copies pageName into both pageName and pageType and takes isCleaner
 * from the caller.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNPopWindowResult {

    //记录观察击节点
    public fun recordPopWindowNode(pageName: String?, popType: String?, id: Long) {
        val node = YieldNodeBean()
        node.t = System.currentTimeMillis()
        node.pageReferType = ""
        node.isCleaner = false
        // A null page name or pop type is joined as the text "null", for example "null_coupon".
        node.nodeName = pageName+"_"+popType
        if (id > 0) {
            node.nodeName = node.nodeName+"_"+id
        }
        node.record()
    }

    public fun recordPopWindowNode(pageName: String?, popType: String?, id: Long, cleaner: Boolean) {
        val node = YieldNodeBean()
        node.pageName = pageName
        node.t = System.currentTimeMillis()
        node.pageType = pageName
        node.pageReferType = ""
        node.isCleaner = cleaner
        node.nodeName = pageName+"_"+popType
        if (id > 0) {
            node.nodeName = node.nodeName+"_"+id
        }
        node.record()
    }


}
