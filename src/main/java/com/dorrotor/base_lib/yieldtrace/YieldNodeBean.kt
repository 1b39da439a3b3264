/*
 * Holds the fields of one trace node and, when recorded, passes itself to YieldTrace.recordNode;
 * through toConsumer it can also be recorded from an RxJava stream.
 */
package com.dorrotor.base_lib.yieldtrace

/**
 * desc   : 流量漏斗
 */
class YieldNodeBean : IProxyNode {
    var testId: String? = null

    var testStatus: String? = null

    var nodeName: String? = null

    var pageId: String? = null

    var pageName: String? = null

    var pageType: String? = null

    var pageReferType: String? = null

    var t: Long? = null

    var goodsId: Long? = null

    var goodsName: String? = null

    var cType: String? = null

    var cId: Long? = null

    var cName: String? = null

    var cIndex: Int? = null

    var cIndexBackground: Int? = null

    var cTop: Int? = null

    var sIndex: Int? = null

    var secondSindex: Int? = null

    /**
     * Nullable, but starts as false rather than null.
     */
    var isCleaner: Boolean? = false

    /**
     * True only when pageType is exactly "微页面"; a null pageType gives false.
     */
    fun isMicroPage(): Boolean {
        return try {
            pageType?.let {
                it == "微页面"
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Passes this same mutable instance, so later field changes affect what YieldTrace holds if it
     * keeps the reference.
     */
    override fun record() {
        YieldTrace.recordNode(this)
    }

}
