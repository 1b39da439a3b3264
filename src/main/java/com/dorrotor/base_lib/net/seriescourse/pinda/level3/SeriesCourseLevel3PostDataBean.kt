/*
 * Holds one page of post items together with the total item count and the current page number.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level3

import com.dorrotor.base_lib.bean.PostItemBean

data class SeriesCourseLevel3PostDataBean(
        var totalNumber: Int,
        var currentPage: Int,
        var data: List<PostItemBean>?) {
}
