/*
 * Carries a member card's prices, discounts, type, ids and an optional goods activity; every
 * amount is a Long except cardPrice, which is an Int.
 */
package com.dorrotor.base_lib.net.member

data class MemberCardInfo(
    /**
     * 会员卡现价
     */
    val cardOriginPrice: Long,
    /**
     * 会员卡划线价
     */
    val memberPriceAmount: Long,
    /**
     *  会员卡名称
     */
    val cardName: String,
    /**
     * 首年优惠
     */
    val firstReductionAmount: Long,
    /**
     * 会员卡类型
     */
    val cardType: Int,
    /**
     * 会员卡价格
     */
    val cardPrice: Int,
    /**
     * 会员卡产品总权益
     */
    val rightCount: Int,
    /**
     * 月购优惠
     */
    val couponForMonthAmount: Long,
    /**
     * 折合每月
     */
    val taxIncludeAmount: Long,
    /**
     * 权益卡id
     */
    val cardId: Int,
    /**
     * 会员卡活动
     */
    val goodsMallVO: GoodsMall?,
    /**
     * 已省（） 活动相关
     */
    val saveAmount: Long,
) {
    /**
     * createDefault gives a non-null placeholder: every number is zero, cardName is empty and
     * goodsMallVO is null.
     */
    companion object {
        // 创建默认对象
        @JvmStatic
        fun createDefault(): MemberCardInfo  = MemberCardInfo(0, 0, "", 0, 0, 0, 0, 0, 0, 0, null,0)
    }
}
