/*
 * Holds mutable display data for one course within a series course: ids, nullable text, learned
 * versus total counts, image and colour resource ids, and selection and purchase flags.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level1

/**
 * Only select and index have defaults, false and 0, so every other field must be passed to the
 * constructor.
 */
data class SeriesCourseLevel1CourseBean(
    var seriesCourseId:Long,
    var courseId:Long,
    var title: String?,
    var stageDesc: String?,
    var totalNum: Int,
    //课程里有多个课程 学习了几个
    var learnNum: Int,
    var imageResNormalId: Int,
    var imageResLockId:Int,
    var imageResMarketId:Int,
    var select: Boolean = false,
    var navigatorType: Int,
    var bizSymbol: String?,
    var index: Int = 0,
    var hasBuy:Int,
    var lastLearn: Int,
    var marketingCorner: String?,
    var imageResGifId: Int,
    var imageResZoomGifId: Int,
    var imageResTitleIconId: Int,
    var progressTextColorId: Int,
)
