/*
 * Request body carrying one required, non-null bizSymbol string and nothing else.
 */
package com.dorrotor.base_lib.net.seriescourse

data class SeriesChannelCodeReq(
    var bizSymbol: String
)
