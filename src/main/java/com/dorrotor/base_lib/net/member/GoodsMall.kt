/*
 * Holds the app id, name and numeric id of one goods entry.
 */
package com.dorrotor.base_lib.net.member

data class GoodsMall(
    val appId: String,
    val name: String,
    val id: Int
)
