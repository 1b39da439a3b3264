/*
 * Mutable holder of three nullable numbers and a nullable list, all starting null.
 */
package com.dorrotor.base_lib.net.res.learn

class MusicVenueIndexBean {
    var lastMusicRelaId: Long? = null
    var monthPhase: Int? = null
    var courseId: Long? = null
    var musicList: List<LearnMusicBean>? = null
}
