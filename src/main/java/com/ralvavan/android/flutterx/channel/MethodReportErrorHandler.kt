/*
 * Forwards error reports from Flutter to Bugly and to Sensors analytics on a background thread.
 * onMethodCall only queues the work and returns at once, and the single worker sends the reports
 * one at a time in the order they arrive.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr
import com.dorrotor.base_lib.utils.nlog.NLog
import com.tencent.bugly.CrashModule
import com.tencent.bugly.crashreport.CrashReport

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONObject

object MethodReportErrorHandler : MethodCallHandler2 {

    /**
     * One worker thread is shared by all calls, which keeps reports in order and off the calling
     * thread.
     */
    private var executor : ExecutorService = Executors.newSingleThreadExecutor()

    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {

        try {
            executor.execute(object : Runnable {
                override fun run() {
                    var exceptionType = methodCall.argument<String>("type")
                    var exceptionMessage = methodCall.argument<String>("message")
                    var exceptionStack = methodCall.argument<String>("stack")
                    postFlutterException(exceptionType, exceptionMessage, exceptionStack)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bugly receives the report only after CrashModule has been initialized, while the
     * "flutter_error" analytics event is tracked in either case.
     */
    fun postFlutterException(exceptionType: String?, exceptionMessage: String?, exceptionStack: String?) {
        try {
            NLog.info("alvin","postFlutterException  exceptionType:$exceptionType exceptionMessage:$exceptionMessage exceptionStack:$exceptionStack")
            if (CrashModule.getInstance().hasInitialized()) {
                CrashReport.postException(4, exceptionType, exceptionMessage, exceptionStack, null)
            }
            var jsonObject = JSONObject()
            // Null fields are left out of the JSON rather than stored as null.
            if (exceptionType != null) {
                jsonObject.put("exceptionType", exceptionType)
            }
            if (exceptionMessage != null) {
                jsonObject.put("exceptionMessage", exceptionMessage)
            }
            if (exceptionStack != null) {
                // Stacks longer than 700 characters are cut to their first 600. For example, an
                // 800-character stack is sent as 600 characters, while a stack of exactly 700
                // passes whole.
                var stackStr = if (exceptionStack.length > 700) exceptionStack.substring(0, 600)
                else exceptionStack
                jsonObject.put("exceptionStack", stackStr)
            }

            SensorsDataMgr.getInstance().track("flutter_error", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
