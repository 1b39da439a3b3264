/*
 * Groups three purchase pop-up texts; each may be null, so callers must handle missing text.
 */
package com.dorrotor.base_lib.net.seriescourse

data class IntroduceType(
    /**
     * 我的作品页购买弹窗文字
     */
    var myWorkPurchasePop: String?,
    /**
     * 作品页购买弹窗文字
     */
    var workPurchasePop: String?,
    /**
     * 互动课程介绍页购买弹窗标题
     */
    var learnPurchasePop: String?
)
