/*
 * Holds one row of the level-two series course list: the course's details, play progress, purchase
 * and sale state, plus layout fields such as item indices, gaps and a background resource.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level2

/**
 * Every property has a default, so an empty instance can be built. A row with no explicit itemType
 * counts as a content row. Because all properties are var and feed equals and hashCode, changing
 * one changes the row's equality.
 */
data class SeriesCourseLevel2RelaBean(
    /**
     * 课程id
     */
    var id: Long = 0,
    var type: Int = 0,
    /**
     * 标题
     */
    var title: String? = null,

    /**
     * 推荐语
     */
    var subTitle: String? = null,
    /**
     * 课程图片
     */
    var frontCoverUrl: String? = null,
    /**
     * 播放百分比
     */
    var playPercent: Float = 0f,
    /**
     * 是否已完成播放
     */
    var hasFinished: Int = 0,
    var onTrailStatus: Int = 0,
    /**
     * 是否是上次学到这里
     */
    var lastLearn: Int = 0,
    var itemType: Int = TYPE_SERIES_LEVEL2_COURSE_LIST_CONTENT,
    /**
     * 是否是下一阶段推荐
     */
    var nextChapter: Boolean = false,
    /**
     * 是否已购买该课程
     */
    var hasBuy: Int = 0,
    var categoryTitle: String? = null,
    var bgResId: Int = 0,

    var itemNumberIndex: Int = 0,
    var itemTotalIndex: Int = 0,

    var leftGap: Int = 0,
    var rightGap: Int = 0,
    /**
     * 销售信息
     */
    var onSaleTime: Long = 0,
    var saleStatus: Int = 0,
    var medal: Int = 0,
    var expandClass: Boolean = false,
)
