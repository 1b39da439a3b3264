package com.dorrotor.base_lib.yieldtrace

/**
 * desc   : 去下单: the page an H5 order started from, credited when the payment is reported
 */
class YieldGoPayBean : IProxyNode {

    var pageName: String? = null

    /**
     * Passes this bean itself to YieldTrace.recordGoPay.
     */
    override fun record() {
        YieldTrace.recordGoPay(this)
    }
}
