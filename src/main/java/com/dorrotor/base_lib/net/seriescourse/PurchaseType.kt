package com.dorrotor.base_lib.net.seriescourse

/**
 * 购买文案(课程，作品，商品)
 */
data class PurchaseType(
    /**
     * 站内信看客课程标题
     */
    var audition: String?,
    /**
     * 站内信分类标题
     */
    var learnCategory: String?,
    /**
     * 站内信购买标题
     */
    var learnDetail: String?,
    /**
     * 课程售卖页弹框内容
     */
    var learnPurchasePop: String?,
    /**
     * 我的作品页弹窗文字
     */
    var myWorkPurchasePop: String?,
    /**
     * 站内信课程预售标题
     */
    var presale: String?,
    /**
     * 作品售卖页弹窗文字
     */
    var workPurchasePop: String?
)
