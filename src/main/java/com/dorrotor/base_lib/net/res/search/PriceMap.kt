/*
 * Holds four optional price amounts as Long values, each possibly null.
 */
package com.dorrotor.base_lib.net.res.search

data class PriceMap(
    val originSellPrice: Long?,
    val oldUserAppPrice: Long?,
    val newUserAppPrice: Long?,
    val memberPrice: Long?)
