/*
 * Mirrors a nested banner payload, where a data wrapper holds a version string and a list of
 * per-app banner entries. Each entry carries its range lists, black and white lists, links and
 * time bounds.
 */
package com.dorrotor.base_lib.knowledge.banner

class KnowledgeBanneBean {
    var data: DataBean? = null

    class DataBean {
        var version:String?=null;
        var app:List<AppBannerBean>?=null;
    }

    class AppBannerBean {
        var applyRange: List<Int>? = null
        var blackKnowledge: String? = null
        var whiteEducation: String? = null
        var wxappId: String? = null
        var blackEducation: String? = null
        var applyCourse: Int? = null
        var whiteKnowledge: String? = null
        /**
         * time is a list kept apart from startTime and endTime, and nothing here ties them
         * together.
         */
        var time: List<Long>? = null
        var liteUrl: String? = null
        var link: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var image: String? = null
    }

}
