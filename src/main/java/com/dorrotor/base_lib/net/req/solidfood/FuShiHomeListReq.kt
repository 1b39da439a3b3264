/*
 * Paging values and bizType are all non-null Ints with no defaults, so callers must supply each
 * one.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class FuShiHomeListReq(val bizType: Int,
                         val pageSize: Int,
                         val currentPage: Int)
