/*
 * Shows a toast with the message argument sent from Flutter; an exception thrown while reading the
 * argument or showing it is printed and not passed back.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context
import com.dorrotor.base_lib.utils.ToastUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 展示Toast
 */
object MethodToastHandler : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val message = methodCall.argument<String>("message")
            ToastUtils.toast(message)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
