/*
 * Two nullable Long prices with no defaults, so both must be passed even when null.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class PriceMap(
    val originSellPrice: Long?,
    val memberPrice: Long?,
)
