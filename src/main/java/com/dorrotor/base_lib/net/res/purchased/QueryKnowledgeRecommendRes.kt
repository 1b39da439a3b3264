/*
 * Holds a nullable flag and a nullable list of nested course records; every field in both classes
 * is mutable, nullable and starts null, so readers must handle absent values.
 */
package com.dorrotor.base_lib.net.res.purchased

class QueryKnowledgeRecommendRes {
    var showKnowledge: Boolean? = null
    var knowledgeCourseList: List<KnowledgeCourseBean>? = null

    /**
     * Nested rather than inner, so it holds no reference to an outer instance.
     */
    class KnowledgeCourseBean {
        var courseId: Long? = null
        var title: String? = null
        var subTitle: String? = null
        var periods: Int? = null
        var subscribers: String? = null
        var salePrice: Long? = null
        var originalPrice: Long? = null
        var frontCover: String? = null
        var squareFrontCover: String? = null
        var recommendContent: String? = null
        var isFree: Int? = null
        var bizType: Int? = null
        var courseType: Int? = null
        var sourceType: Int? = null
    }
}
