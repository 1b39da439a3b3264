package com.ralvavan.android.flutterx.channel

import android.content.Context

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handles one Flutter method, given the channel's context and the call's result.
 */
interface MethodCallHandler2 {

    /**
     * Handles the specified [methodCall] received from Flutter.
     */
    fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result)

}
