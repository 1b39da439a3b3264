/*
 * Describes one pause-and-check point on a seek bar, with its time in seconds and milliseconds
 * plus a listen-back point.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level3

data class SeriesCourseLevel3SeekBarDot(
        var pausePointSecond: Long,//暂停打卡时间点,单位 秒
        var pausePoint: Long,//暂停打卡时间点,单位 毫秒
        var backPoint: Long,//回听时间点
        var hasChecked: Boolean = false,
        var audioPlayUrl: String? = null//打点用户问题播放地址
) {

}
