/*
 * Parses the string form of the call arguments into a NodeDetailRes and plays it through the
 * shared AudioPlayClient, building both the play list and the starting item from the same node.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context

import com.dorrotor.base_lib.net.res.parent_channel.NodeDetailRes
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil
import com.dorrotor.lib.audioplayer.client.AudioPlayClient

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object MethodPlayYuerBaikeNodeAudioHander : MethodCallHandler2 {
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            NLog.info("PlayYuerBaikeNodeAudio","info = "+methodCall.arguments)
            var nodeInfo = JSONUtils.parseObject(methodCall.arguments.toString(), NodeDetailRes::class.java)
            // The play list is set first, then playback starts from the detail bean converted from
            // this node. A null parse result skips both calls.
            nodeInfo?.apply {
                AudioPlayClient.getInstance().setPlayList(AudioBeanConvertUtil.coverParentChannelListBean(this))
                AudioPlayClient.getInstance().startPlayAudio1(AudioBeanConvertUtil.coverParentChannelDetailBean(this))
            }

        } catch (e: Exception) {
            // Failures are logged under the same tag as the incoming arguments, so a bad payload
            // and its error appear next to each other in NLog.
            NLog.info("PlayYuerBaikeNodeAudio",e.toString())
            e.printStackTrace()
        }
    }
}
