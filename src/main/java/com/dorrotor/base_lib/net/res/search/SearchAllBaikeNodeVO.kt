package com.dorrotor.base_lib.net.res.search

/**
 * Every field has a default, so an instance can be built with no arguments. Only bizType starts
 * non-null. Counts and durations are strings, so numeric use needs parsing that can fail.
 */
data class SearchAllBaikeNodeVO(
    /**
     * nodeId : 节点ID
     * bizType : 业务类型，默认 100
     * nodeTitle : 节点标题
     * nodeFrontCover : 封面图
     * introduction : 简介
     * pageviewNum : 浏览数
     * praiseNum : 点赞数
     * nodeResourceType : 资源类型
     * detailId : 详情ID
     * childRearingAudio : 音频
     * childRearingAudioDuration : 音频时长
     * childRearingVideo : 视频
     * childRearingVideoDuration : 视频时长
     */
    var nodeId: Long? = null,
    var bizType: Int? = 100,
    var nodeTitle: String? = null,
    var nodeFrontCover: String? = null,
    var introduction: String? = null,
    var pageviewNum: String? = null,
    var praiseNum: String? = null,
    var nodeResourceType: Int? = null,
    var detailId: String? = null,
    var childRearingAudio: String? = null,
    var childRearingAudioDuration: String? = null,
    var childRearingVideo: String? = null,
    var childRearingVideoDuration: String? = null,
    var requestId: String? = null,
    var opsRequestMisc: String? = null
)
