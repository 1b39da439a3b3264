/*
 * Builds micro-page click records. recordMicroNodeClick copies positions and component tracking
 * data from a MicroNodeClickInfo into a new node. It then adds goods data through
 * wrapperGoodsInfo, maps the numeric page type to a refer-type label through buildPageReferType,
 * and records the node. Exceptions are printed and swallowed, so a failure outside the inner
 * guarded steps means nothing is recorded.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.micropage.IMicroNodeBean
import com.dorrotor.base_lib.micropage.MicroGoodsBean
import com.dorrotor.base_lib.micropage.MicroGroupBean
import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNMicroPage {
    /**
     * 顶部购物车按钮
     */
    public fun recordTopShopcartClick(pageName: String, pageId: String) {
        val node: YieldNodeBean = YieldNodeBean()
        node.pageId = pageId
        node.pageName = pageName
        node.nodeName = "顶部购物车按钮"
        node.pageType = "微页面"
        node.pageReferType = ""
        node.isCleaner = false
        node.t = System.currentTimeMillis()
        node.cIndex = 1
        node.cType = "顶部购物车按钮"
        node.record()
    }

    /**
     * 记录微页面 节点点击
     */
    public fun recordMicroNodeClick(nodeClickInfo : MicroNodeClickInfo?) {
        try {
            var node: YieldNodeBean? = YieldNodeBean()
            val cBean = nodeClickInfo?.componentBean
            node!!.cTop = nodeClickInfo?.adapterTop
            node!!.cIndex = nodeClickInfo?.cIndex
            node!!.sIndex = nodeClickInfo?.sIndex
            node!!.secondSindex = nodeClickInfo?.secondSindex
            node!!.cIndexBackground = cBean?.trackFloorIndex
            node!!.cType = cBean?.getType()
            node!!.cName = cBean?.getTrackerAlias()
            node!!.t = System.currentTimeMillis()

            // Goods fields are filled only for goods and group node beans; any other bean leaves
            // them unset.
            wrapperGoodsInfo(node,nodeClickInfo?.nodeBean)


            // Test id and status are assigned only when non-null, so otherwise the node keeps its
            // own defaults.
            cBean?.getTestId()?.let { node!!.testId = it }
            cBean?.getTestStatus()?.let { node!!.testStatus = it }

            node!!.nodeName = cBean?.getTrackerAlias() ?: ""
            // Without a component bean this stores the text "null", not a null value.
            node!!.pageId = cBean?.getMicroPageId().toString()
            node!!.pageName = nodeClickInfo?.pageName
            node!!.pageType = "微页面"
            node!!.pageReferType = buildPageReferType(nodeClickInfo?.pageType)
            node!!.isCleaner = false
            try {
                // A non-numeric value gives null instead of throwing. The inner catch keeps a
                // throwing get_t() from cancelling the whole record.
                node!!.cId = cBean?.get_t()?.toLongOrNull()
            }catch (e: Exception) {
                e.printStackTrace()
            }
            node!!.record()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * For MicroGoodsBean the name falls back to getName() when getTitle1() is null or empty, but
     * MicroGroupBean has no such fallback. A null node or bean returns without changes.
     */
    private fun wrapperGoodsInfo(node: YieldNodeBean?, nodeBean: IMicroNodeBean?) {
        try {
            if (node == null || nodeBean == null ){
                return
            }
            if (nodeBean is MicroGoodsBean) {
                node!!.goodsId = nodeBean.getGoodsId()
                node!!.goodsName = nodeBean.getTitle1()
                if (node!!.goodsName.isNullOrEmpty()) {
                    node!!.goodsName = nodeBean.getName()
                }
            }else if (nodeBean is MicroGroupBean) {
                node!!.goodsId = nodeBean.getGoodsId()
                node!!.goodsName = nodeBean.getTitle1()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type 1 maps to the app home label and type 3 to the mall home label. Null or any other
     * value, such as 2, gives an empty string.
     */
    private fun buildPageReferType(type: Int?): String {
        var pageReferType:String = ""
        try {
            type?.let {
                if (type == 1) {
                    pageReferType = "APP首页"
                }else if (type == 3) {
                    pageReferType = "电商首页"
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return pageReferType
    }


}
