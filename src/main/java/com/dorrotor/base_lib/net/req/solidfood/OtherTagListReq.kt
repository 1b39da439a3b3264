/*
 * Paging values and a tag id, all nullable Longs, so any may be omitted.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class OtherTagListReq(
    val currentPage: Long?,
    val pageSize: Long?,
    val tagId: Long?,
)
