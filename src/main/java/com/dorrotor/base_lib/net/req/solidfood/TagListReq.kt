package com.dorrotor.base_lib.net.req.solidfood

/**
 * 标签详情
 */
data class TagListReq(
    val tagId: Long?,
    val currentPage: Long = 0,
    val pageSize: Long = 20
)
