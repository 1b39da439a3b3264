/*
 * Immutable entry of a renew-member micro-page component, with an image, an app link, a time
 * window, an index and grouping.
 */
package com.ralvavan.niangaomama.micropage.component.renewmember

data class MicroReNewInnerBean(
    val image: String,
    val appLink: String,
    val startTime: Long,
    val endTime: Long,
    val idx: Int,
    val group: String,
    val groupList: String,
    val microPageDataId: Long
)
