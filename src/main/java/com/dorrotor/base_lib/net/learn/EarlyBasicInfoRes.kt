/*
 * Mutable model for early-learning basic info: training camp joining and dates, the last order,
 * purchase flags, the latest scene, the WeChat unionId, address status, total spend and gift
 * status. Every field is nullable and starts as null, so any value not set stays null.
 */
package com.dorrotor.base_lib.net.learn

class EarlyBasicInfoRes {
    /**
     * 是否开营
     */
    var isJoinTrainingCampld: Boolean? = null

    /**
     * 开营日期
     */
    var trainingCampStartTime: String? = null

    /**
     * 结束日期
     */
    var trainingCampEndTime: String? = null

    /**
     * 查询月份下得最后一个订单
     */
    var tradeOrder: String? = null

    /**
     * 购买早教
     */
    var buyEarlyLearning: Int? = null

    /**
     * 购买早教3-4岁课程
     */
    var buyEarlyThreeFour: Int? = null

    /**
     * 最新购买的早教场景
     */
    var lastEarlyScene: Int? = null

    /**
     * 微信unionId
     */
    var wechatUnionId: String? = null

    /**
     * 是否填写收货地址
     * 1-已填写收货地址
     */
    var hasAddress: Int? = null

    /**
     * 用户下单总金额
     */
    var totalBuy: Long? = null

    /**
     *0-未领取，1-以领取
     */
    var giftStatus: Int? = null

}
