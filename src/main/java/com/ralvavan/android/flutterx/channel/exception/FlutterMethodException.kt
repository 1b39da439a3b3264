/*
 * Describes why a call to a Flutter method failed. Each factory records the method name and sets
 * exactly one of three flags: channel missing, not implemented, or error. Only the error factory
 * fills in a code and a detail. Callers can branch on these flags instead of parsing the message
 * text.
 */
package com.ralvavan.android.flutterx.channel.exception

class FlutterMethodException(message: String?) : Exception(message) {
    var method: String? = null
    var channelNull = false
    var notImplemented = false
    var error = false
    var errorCode: String? = null
    var errorDetail: String? = null

    companion object {
        fun notImplemented(method: String): FlutterMethodException {
            val exception = FlutterMethodException(method + " notImplemented")
            exception.method = method
            exception.channelNull = false
            exception.notImplemented = true
            exception.error = false
            return exception
        }

        fun error(method: String, errorCode: String?, errorDetail: String?): FlutterMethodException {
            // The message is built with string templates, so a null code or detail shows up in it
            // as the text null.
            val exception = FlutterMethodException("$method error $errorCode $errorDetail")
            exception.method = method
            exception.channelNull = false
            exception.notImplemented = false
            exception.error = true
            exception.errorCode = errorCode
            exception.errorDetail = errorDetail
            return exception
        }

        fun channelNull(method: String): FlutterMethodException {
            val exception = FlutterMethodException("$method channenNull")
            exception.method = method
            exception.channelNull = true
            exception.notImplemented = false
            exception.error = false
            return exception
        }
    }
}
