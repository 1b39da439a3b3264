/*
 * Immutable data class of request values: monthAge is a String, microPageId and tabId are Longs,
 * and the index and paging fields are Ints.
 */
package com.dorrotor.base_lib.net.req

data class NavBarMakeUpGoodsReq(
        val monthAge: String,
        val microPageId: Long,
        val tabId: Long,
        val dataIndex: Int,
        val pageNum: Int,
        val pageSize: Int,
        val tableIndex: Int
)
