/*
 * Describes one series course: its id, titles, cover images, course list, share image and the H5
 * and mini-program links and id.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level1

/**
 * Only canSendFriends has a default, so every other parameter must be passed, including the
 * non-null seriesCourseId, medal and hasGet. The class sets no range on the values medal and
 * hasGet may take.
 */
data class SeriesCourseLevel1Bean(
    /**
     * 系列课id
     */
    var seriesCourseId: Long,
    /**
     * 系列课名称
     */
    var title: String?,
    /**
     * 系列课副标题
     */
    var subTitle: String?,
    /**
     * 前封面图 素材数组
     */
    var frontCoverImages: List<SeriesCourseLevel1ImageBean>?,
    /**
     * 前封面图
     */
    var frontCoverUrl: String?,
    /**
     * 是否可送朋友
     */
    var canSendFriends: Boolean = false,
    /**
     * 方版封面
     */
    var frontCoverSquareUrl: String?,
    /**
     * 课列表
     */
    var courseList: List<SeriesCourseLevel1CourseBean>?,
    /**
     * 小程序信息分享图
     */
    var imageUrl: String?,
    /**
     * h5链接
     */
    var resourceH5Link: String?,
    /**
     * 小程序信息
     */
    var wxAppLink: String?,
    /**
     * 小程序id
     */
    var wxAppId: String?,
    /*** 勋章 */
    var medal: Int,
    /*** 是否拥有 */
    var hasGet: Int,
)
