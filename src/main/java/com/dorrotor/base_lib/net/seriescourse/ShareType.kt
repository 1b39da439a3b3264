/*
 * Three nullable strings, nested in SeriesChannelCodeConfig as its shareType field.
 */
package com.dorrotor.base_lib.net.seriescourse

data class ShareType(
    var audition:String?, var learn:String?, var presale:String?
)
