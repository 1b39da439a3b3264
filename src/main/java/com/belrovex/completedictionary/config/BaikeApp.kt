/*
 * Holds the force-guide dialog text, market URL and version; openDialog is set after parsing.
 */
package com.belrovex.completedictionary.config

/**
 *@Description 当前应用的主体
 */
data class BaikeApp(
    val openvserion: String,
    val dialogtitle: String,
    val dialogcontent: String,
    val marketurl: String
) {
    var openDialog: Boolean = false
}
