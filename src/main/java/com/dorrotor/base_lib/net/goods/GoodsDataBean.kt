/*
 * Holds one page of goods results: dataList entries plus paging numbers and two separate last-page
 * flags, algoLastPage and dbLastPage.
 */
package com.dorrotor.base_lib.net.goods

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean

data class GoodsDataBean(

    var algoLastPage: Boolean = false,

    var dataIndex: Int = 0,

    var tableIndex: Int = 0,

    var dataList: List<AllTypeGoodsBean>? = null,

    var dbLastPage: Boolean = false,

    var pageNum: Int = 0,

    var pageSize: Int = 0,

    var code: Int = 0
) : BaseMicroComponentBean() {
}
