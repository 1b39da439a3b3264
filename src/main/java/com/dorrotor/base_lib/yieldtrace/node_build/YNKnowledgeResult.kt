/*
 * Records goods linked from the media playing page. The audio and video methods build identical
 * nodes, with the title as page name, the given goodsId, and the same fixed page type and node
 * name. Nothing in the node tells an audio click from a video click.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNKnowledgeResult {

    public fun recordKnowledgeAudioPlayingNode(title: String?, goodsId: Long) {
        val node = YieldNodeBean()
        node.pageName = title
        node.t = System.currentTimeMillis()
        node.pageType = "音视频播放页"
        node.goodsId = goodsId
        node.nodeName = "音视频播放页关联商品"
        node.record()
    }

    public fun recordKnowledgeVideoPlayingNode(title: String?, goodsId: Long) {
        val node = YieldNodeBean()
        node.pageName = title
        node.t = System.currentTimeMillis()
        node.pageType = "音视频播放页"
        node.goodsId = goodsId
        node.nodeName = "音视频播放页关联商品"
        node.record()
    }

}
