/*
 * Pairs member rights with card info and adds mutable renewal fields that start at zero, false or
 * null until callers set them after construction.
 */
package com.dorrotor.base_lib.net.member

data class ReNewMember(val memberRights: MemberRights, val memberCardInfo: MemberCardInfo) {
    /**
     * 会员卡原价
     */
    var blackCardOriginPrice: Long = 0L

    /**
     * 会员卡现价
     */
    var blackCardPrice: Long = 0L

    /**
     * 会员卡到期时间
     */
    var endTime: Long = 0L

    /**
     * 会员须知，还有黑金卡的续费折扣文案
     */
    var renewActivity: RenewActivity? = null

    /**
     * 节省的总金额
     */
    var saveAmountTotal: Long = 0L

    /**
     * 是否显示节省金额
     */
    var isShowSaveAmount = false
}
