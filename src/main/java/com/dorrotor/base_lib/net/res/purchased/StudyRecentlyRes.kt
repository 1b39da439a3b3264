/*
 * Holds a total and a nullable list of nested records whose fields are mutable and start null,
 * apart from one.
 */
package com.dorrotor.base_lib.net.res.purchased

class StudyRecentlyRes {
    /**
     * Typed Long here, while TryLearnRecentlyRes uses Int for its total.
     */
    var totalNumber: Long? = null
    var list: List<ListBean>? = null

    class ListBean {
        /**
         * The only non-nullable field in ListBean: it reads 0 until assigned rather than null, so
         * code checking for an unset value must test 0.
         */
        var seriesCourseId: Long = 0L
        var relaTitle: String? = null
        var relaId: Long? = null
        var courseId: Long? = null
        var duration: String? = null
        var playPercent: Float? = null
        var frontCover: String? = null
        var squareFrontCover: String? = null
        var categoryId: Long? = null
        var categoryName: String? = null

        var tag: String? = null
        var topicId: Long? = null
        var title: String? = null
        var linkURL: String? = null

        var bizType: Int? = null
        var sourceType: Int? = null

        var bizSymbol: String? = null
        var contentId: String? = null
        var courseType: Int? = null

        var cellCourseLearnDomain: String? = null
        var phaseMonth: Int? = null

        var sourceId: Long? = null
    }
}
