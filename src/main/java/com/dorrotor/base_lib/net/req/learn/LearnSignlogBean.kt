/*
 * Mutable holder of post, author and course fields, counters, times and cover images; numbers
 * start at 0, and text and lists start at null.
 */
package com.dorrotor.base_lib.net.req.learn

class LearnSignlogBean {
    /**
     * 浏览量
     */
    var accessNum: Long = 0

    var authorAvatar: String? = null

    var authorId: Long = 0

    var authorIntro: String? = null

    var authorName: String? = null

    /**
     * 评论数量
     */
    var commentNum: Long = 0

    var courseId: Long = 0

    var courseName: String? = null

    /**
     * 第几周
     */
    var coursePhaseLesson = 0

    /**
     * 课程阶段-月
     */
    var coursePhaseMonth = 0

    var idx: Long = 0

    var introduction: String? = null

    /**
     * An Int flag rather than a Boolean, starting at 0.
     */
    var isLike = 0

    /**
     * 点赞数量
     */
    var likeNum: Long = 0

    /**
     * 发布时间
     */
    var onlineTime: String? = null

    var postId: Long = 0

    /**
     * 帖子类型
     */
    var postType = 0

    /**
     * 封面
     */
    var scrollImage: List<String>? = null

    var subjectId: Long = 0

    /**
     * Kept as a nullable string like onlineTime, not as a parsed date.
     */
    var systemTime: String? = null

    var title: String? = null
}
