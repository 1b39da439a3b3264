/*
 * Holds a renewal offer's price, tip text and days left; displayMoney is mutable and defaults to
 * zero.
 */
package com.dorrotor.base_lib.net.member

data class RenewActivity(
    /**
     * 续费活动价
     */
    val renewActivityPrice: Long,

    /**
     * 续费提示文案
     */
    val renewTips: String,

    /**
     * 续费距离到期天数
     */
    val dueDay: Int,

    /**
     * 展示的金额
     */
    var displayMoney: Long = 0L
)
