/*
 * Holds a group-buy definition id and its price, both nullable and defaulting to null.
 */
package com.dorrotor.base_lib.net.res.search

data class SearchGroupBuyDetailVO(
    var groupDefineId: Long? = null,
    var groupBuyPrice: Int? = null
)
