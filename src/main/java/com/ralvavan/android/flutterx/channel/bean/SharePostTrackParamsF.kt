/*
 * Nullable tracking labels read as business line, column and position when a post is shared.
 */
package com.ralvavan.android.flutterx.channel.bean

data class SharePostTrackParamsF(
    var business_line:String? = null,
    var position:String? =null,
    var column_name:String? =null
)
