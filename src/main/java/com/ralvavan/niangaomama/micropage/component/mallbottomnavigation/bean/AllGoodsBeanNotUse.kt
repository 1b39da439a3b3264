/*
 * Models one micro-page section as Gson maps it from JSON: the section's own scalar fields plus
 * optional lists of goods, cards, raw category objects and activity table rows. Each nested class
 * describes one element type of those lists.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation.bean

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AllGoodsBeanNotUse {


    var artificialAllocation: Int = 0
    var serialVersionUID: Long = 0
    var extensions: String = ""
    var sessionName: String = ""
    var id: Long = 0
    var pageId: Int = 0
    var recommendMode: Int = 0

    var sessionSort: String = ""
    var createTime: Long = 0
    var idx: Int = 0
    var uuid:String = ""

    /**
     * Stays null, not empty, when the JSON has no such key.
     */
    var goodsList: List<GoodsBean>? = null
    var microPageDataId: Long = 0
    var cardList: List<CardBean>? = null
    /**
     * Category entries are kept as raw JSON objects, so callers read their fields by key.
     */
    var categoryList: List<JsonObject>? = null
    /**
     * The JSON key contains a space, so this annotation is needed to bind it to a legal property
     * name.
     */
    @SerializedName("activity 35Table")
    var activity35table: List<TableBean>? = null

    class TableBean {
        var startTime: Long = 0
        var endTime: Long = 0
        var monthAge: String = ""
        var list: String = ""
        var location: Int = 0
    }

    /**
     * These classes lack a no-argument constructor, so any field absent from the JSON stays null.
     */
    data class CardBean(
            var createTime: Long?,
            var id: Int?,
            var idx: Int?,
            var image: String?,
            var location: Int?,
            var microPageDataId: Int?,
            var monthAge: String?,
            var pageId: Int?,
            var tabId: Int?,
            var urlType: String?,
            var useUrl: String?,
            var useUrlApp: String?,
            var useUrlWx: String?)

    data class GoodsBean(
            var createTime: Long?,
            var goodsId: Int?,
            var goodsWeight: Int?,
            var id: Int?,
            var idx: Int?,
            var image: String?,
            var leftLabel: String?,
            var microPageDataId: Int?,
            var monthAge: String?,
            var pageId: Int?,
            var rightLabel: String?,
            var status: Int?,
            var tabId: Int?,
            var title1: String?)


}
