/*
 * Holds one baby's id, name and avatar, and every field has a default so it builds with no
 * arguments.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.babyinfo

data class SeriesCourseBabyInfoBean(
    /** 宝宝id */
    var babyId: Long = 0,
    /** 宝宝姓名 */
    var babyName: String? = null,
    /** 头像 */
    var babyDp: String? = null,
)
