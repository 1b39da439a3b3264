/*
 * Logs the user out through LogoutUtils and, once the listener reports the logout, finishes the
 * calling screen.
 */
package com.ralvavan.android.flutterx.channel

import android.app.Activity
import android.content.Context
import com.dorrotor.base_lib.utils.LogoutUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 退出登录
 */
object UserlogoutHandler : MethodCallHandler2 {

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            LogoutUtils.logout(context, object : LogoutUtils.ILogoutListener {
                override fun onLogout() {
                    // Only an Activity can be finished; for any other Context the logout still
                    // runs but no screen is closed.
                    if (context is Activity) {
                        context.finish()
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
