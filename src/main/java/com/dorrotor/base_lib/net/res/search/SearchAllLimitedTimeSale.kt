/*
 * Wraps one nullable limitedTimePrice; being a val, it cannot change after construction.
 */
package com.dorrotor.base_lib.net.res.search

data class SearchAllLimitedTimeSale (
    val limitedTimePrice: Long?
)
