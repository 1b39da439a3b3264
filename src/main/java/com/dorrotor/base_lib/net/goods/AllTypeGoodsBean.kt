/*
 * Holds one goods entry that extends MicroGoodsBean with sales, price, stock, link and table
 * fields, each mutable and defaulting to zero or null.
 */
package com.dorrotor.base_lib.net.goods

import com.google.gson.JsonArray
import com.dorrotor.base_lib.micropage.MicroGoodsBean

/**
 * tableData holds a single typed TableInfo, while tableInfo keeps untyped Gson JsonArray rows.
 */
class AllTypeGoodsBean(

    var row: Int = 0,

    var cloumn: Int = 0,

    var tableData: TableInfo? = null,

    var activityTypes: Int = 0,

    var categoryId: Int = 0,

    var goodsLabel: List<String>? = null,

    var location: Int = 0,

    var lowestSkuPrice: Int = 0,

    var monthAge: String? = null,

    var sales: Int = 0,

    var syncStock: Int = 0,
    var tableInfo: List<JsonArray>? = null,

    var type: Int = 0,

    var urlType: String? = null,

    var useUrl: String? = null,

    var useUrlApp: String? = null,

    var useUrlWx: String? = null,

    var v: Int = 0

) : MicroGoodsBean() {
}
