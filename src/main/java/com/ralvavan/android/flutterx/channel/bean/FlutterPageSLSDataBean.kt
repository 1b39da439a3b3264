package com.ralvavan.android.flutterx.channel.bean

/**
 * Render timing of a Flutter page, as the Dart side sends it in "parameter".
 */
class FlutterPageSLSDataBean {
    var startTime: Long = 0
    var endTime: Long = 0
    var renderTotalType: String? = null
}
