/*
 * Holds an Int total and a nullable list of nested course records; every field is mutable,
 * nullable and starts null.
 */
package com.dorrotor.base_lib.net.res.purchased

class TryLearnRecentlyRes {
    var totalNumber: Int? = null
    var list: List<ListBean>? = null

    class ListBean {
        var courseId: Long? = null
        var title: String? = null
        var subTitle: String? = null
        var frontCover: String? = null
        var squareFrontCover: String? = null
        var bizType: Int? = null
        var courseType: Int? = null
    }
}
