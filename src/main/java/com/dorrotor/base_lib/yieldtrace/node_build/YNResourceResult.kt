/*
 * Records tracking nodes for entry points outside list pages. Each public method builds a fresh
 * YieldNodeBean, stamps t with the current time, sets a node label built from its arguments and
 * calls record(). recordTabNode turns a tab key into a fixed label through two private helpers.
 * The tab and push nodes set isCleaner to true, recordReNew sets it to false, and the others keep
 * the bean's default.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import android.text.TextUtils

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

object YNResourceResult {
    fun recordSplashAdNode(id: Long) {
        val yieldNodeBean = YieldNodeBean()
        yieldNodeBean.t = System.currentTimeMillis()
        yieldNodeBean.pageReferType = ""
        // The id is appended after an underscore, so id 42 yields the fixed prefix followed by
        // _42.
        yieldNodeBean.nodeName = "开机屏_${id}"
        yieldNodeBean.record()
    }

    fun recordTabNode(selectTabKey: String) {
        // Keys match by exact string equality, and any unlisted key, including an empty string,
        // falls into the empty else branch and records nothing.
        when (selectTabKey) {
            "tab_parentChannel" -> recordTabNodeInner("育儿大全tab")
            "tab_box" -> recordTabNodeInner("年糕盒子tab")
            "tab_home" -> recordTabNodeInner("首页tab")
            "tab_mall" -> recordTabNodeInner("商城tab")
            "tab_me" -> recordTabNodeInner("我的tab")
            "tab_course" -> recordTabNodeInner("已购课程tab")
            FUSHI_HOME -> recordFuShiTabNodeInner("育儿大全页-辅食大全")
            "tab_shopCart" -> {
                // This is the only key that also passes a page name to the helper.
                recordTabNodeInner("购物车tab", "购物车页")
            }
            else -> {

            }
        }
    }

    /**
     * pageName defaults to an empty string, and the isEmpty check leaves the bean's own pageName
     * untouched in that case.
     */
    private fun recordTabNodeInner(nodeName: String, pageName: String = "") {
        val yieldNodeBean = YieldNodeBean()
        yieldNodeBean.t = System.currentTimeMillis()
        yieldNodeBean.isCleaner = true
        yieldNodeBean.nodeName = nodeName
        if (!TextUtils.isEmpty(pageName)) {
            yieldNodeBean.pageName = pageName
        }
        yieldNodeBean.record()
    }

    /**
     * Sets the same fields as recordTabNodeInner does when called without a page name.
     */
    private fun recordFuShiTabNodeInner(nodeName: String) {
        val yieldNodeBean = YieldNodeBean()
        yieldNodeBean.t = System.currentTimeMillis()
        yieldNodeBean.isCleaner = true
        yieldNodeBean.nodeName = nodeName
        yieldNodeBean.record()
    }


    fun recordCommonIconNode(pageName1: String, iconName: String) {
        val yieldNodeBean = YieldNodeBean()
        yieldNodeBean.pageName = pageName1
        yieldNodeBean.t = System.currentTimeMillis()
        // For pageName1 A and iconName B, the label is A_Bicon.
        yieldNodeBean.nodeName = "${pageName1}_${iconName}icon"
        yieldNodeBean.record()
    }

    fun recordPushNode(title: String) {
        val yieldNodeBean = YieldNodeBean()
        yieldNodeBean.t = System.currentTimeMillis()
        yieldNodeBean.pageReferType = ""
        yieldNodeBean.isCleaner = true
        yieldNodeBean.nodeName = "推送_${title}"
        yieldNodeBean.record()
    }



    /**
     * pageName1 fills both pageName and pageType, pageId is set to an empty string, and from is
     * used unchanged as the node label.
     */
    fun recordReNew(pageName1: String, from: String) {
        val yieldNodeBean = YieldNodeBean()
        yieldNodeBean.pageName = pageName1
        yieldNodeBean.t = System.currentTimeMillis()
        yieldNodeBean.pageType = pageName1
        yieldNodeBean.pageId = ""
        yieldNodeBean.isCleaner = false
        yieldNodeBean.nodeName = from
        yieldNodeBean.record()
    }

    const val FUSHI_HOME = "fushihome"

}
