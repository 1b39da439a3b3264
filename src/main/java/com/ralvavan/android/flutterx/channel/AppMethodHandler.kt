/*
 * Dispatches Flutter method calls on the app channel to per-method handler objects, and offers a
 * native-to-Dart call path wrapped as an Observable. registerWith binds a new JSON-codec
 * MethodChannel to this instance. Each incoming call is looked up by method name in a fixed map
 * and handed the stored Context along with the Result. Unknown names answer notImplemented, and an
 * exception thrown by a handler answers with an error instead.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.utils.nlog.NLog

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable

import com.ralvavan.android.flutterx.channel.exception.FlutterMethodException

class AppMethodHandler(private val context: Context): MethodChannel.MethodCallHandler {

    /**
     * Outgoing channel used by invokeMethod; while it is null, every invokeMethod emits a
     * channelNull error.
     */
    var methodChannel: MethodChannel ?= null  // native -> dart

    /**
     * Keys must match the method strings the Dart side sends exactly; a repeated key would keep
     * only the later handler.
     */
    private val handlerMap = mutableMapOf<String, MethodCallHandler2>(
        Pair("getAppInfo", MethodGetAppInfoHandler),  // 获取指定字段信息
        Pair("sensorDataTrackEvent", MethodSensorDataTrackHandler), // 神策埋点上报
        Pair("show_toast", MethodToastHandler), // toast展示

        Pair("baike_detail_share", MethodBaikeDetailShareHandler), // 育儿百科节点详情分享
        Pair("playYuerBaikeNodeAudio", MethodPlayYuerBaikeNodeAudioHander), // 播放育儿百科节点音频
        Pair("getPlayAudio", MethodGetPlayAudioHandler), // 获取当前播放的音频
        Pair("report_error", MethodReportErrorHandler), // 错误上报
        Pair("goNativePage", MethodGoNativePageHandler), // 页面跳转

        Pair("dataQuantizationPostEvent", MethodUploadSLSDataHandler), // 阿里Sls数据上传
        Pair("sharePost", MethodSharePostHandler), // 分享串联页
        Pair("share_link", MethodShareLinkHandler), // 分享Link
        Pair("show_buySeriesCourse_dialog", MethodShowBuySeriesHandler),  // 展示课程购买弹框
        Pair("notify_postChange", MethodNotifyPostChangeHandler),  // 更新native信息流页面
        Pair("playAudio", MethodPlayAudioHandler), // 播放音频
        Pair("changeBackgroudMusicState", MethodChangeBgMusicStateHandler), // 改变首页背景音乐状态

        Pair("userlogout", UserlogoutHandler),  //退出登录
        Pair("visitor_operation", MethodVisitorOperation), //游客操作
        Pair("cleanCache", MethodCleanCache), //清除缓存
        Pair("getCachedSize", MethodGetCachedSize), //获取缓存大小
        Pair("bind_wechat", MethodBindWechat), //绑定微信
        Pair("bind_phone", MethodBindPhone), //绑定手机号

    )

    fun registerWith(flutterEngine: FlutterEngine) {
        NLog.info(TAG, "registerWith")
        // JSONMethodCodec means arguments arrive as org.json values, which handlers such as the
        // share handler check for before parsing.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, Channel_Method_App, JSONMethodCodec.INSTANCE)
            .setMethodCallHandler(this)
    }

    private fun invokeMethod(method: String, arguments: Any?): Observable<Any> {
        // The Flutter call is made on subscribe. A null reply is turned into a plain Any() because
        // RxJava 2 forbids null onNext items, and the stream then completes. notImplemented and
        // error replies become FlutterMethodException errors carrying the method name.
        return Observable.create { emitter ->
            if (methodChannel != null) {
                methodChannel?.invokeMethod(method, arguments, object : MethodChannel.Result{
                    override fun success(result: Any?) {
                        if (result == null) {
                            emitter.onNext(Any())
                        } else {
                            emitter.onNext(result)
                        }
                        emitter.onComplete()
                    }
                    override fun notImplemented() {
                        emitter.onError(FlutterMethodException.notImplemented(method))
                    }
                    override fun error(code: String?, message: String?, details: Any?) {
                        emitter.onError(FlutterMethodException.error(method, code, message))
                    }
                })
            } else {
                emitter.onError(FlutterMethodException.channelNull(method))
            }
        }
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // The try block catches exceptions thrown synchronously while looking up or running a
        // handler and turns them into an error reply with code "Exception".
        try {
            val method = methodCall.method
            NLog.info(TAG, "thread = ${Thread.currentThread().name} methodName = $method")

            // Lookup is exact and case-sensitive on the method name.
            val handler = handlerMap[method]
            if (handler != null){
                handler.onMethodCall(context, methodCall, result)
            } else {
                result.notImplemented()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            result.error("Exception", "${methodCall.method} 数据组装出错", null)
        }
    }

    companion object {
        val TAG             = "AppMethodHandler"
        val Channel_Method_App = "com.ralvavan.niangaomama/app"
    }

}
