package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.base.tourist.Guest
import com.dorrotor.base_lib.base.tourist.GuestEngine

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 游客操作: a Dart page asks to run an action that a guest may need to be let through for. The
 * "type" argument is the requirement (see [Guest]); the user requirement when absent. The reply
 * comes once the guest check lets the action pass.
 */
object MethodVisitorOperation : MethodCallHandler2 {

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val type = methodCall.argument<Int>("type") ?: Guest.REQUIRE_USER
            GuestEngine.pretreatmentMethod(type, Runnable { result.success(null) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
