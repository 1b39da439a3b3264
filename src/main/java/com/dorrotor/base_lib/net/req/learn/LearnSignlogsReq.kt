/*
 * Data class for a paged query: search type, subject and course ids, plus page number and size,
 * all required.
 */
package com.dorrotor.base_lib.net.req.learn

data class LearnSignlogsReq (
    /**
     * 查询维度
     */
    var searchType: Int,

    /**
     * 业务类型
     */
    var subjectId: Long,
    var courseId: Long,

    var pageNumber: Int,
    var pageSize: Int
)
