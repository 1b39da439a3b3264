/*
 * Holds one membership rights record as an immutable data class; content and suitPerson are lists
 * of strings, and the other fields hold single values.
 */
package com.dorrotor.base_lib.net.member

data class RightsBean(
    val rightsType: Int,
    val detailBanner: String,
    val memberRightsId: Long,
    val shortTitle: String,
    val sort: Int,
    val title: String,
    val content: List<String>,
    val indexIcon: String,
    val contentBanner: String,
    val suitPerson: List<String>,
    val rightsShowStatus: Int,
    val shortDesc: String,
    val detailIcon: String,
    val desc: String
)
