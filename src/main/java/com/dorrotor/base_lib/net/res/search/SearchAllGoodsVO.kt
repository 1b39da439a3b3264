/*
 * Holds one goods entry of search results as a mutable data class; every property is nullable, and
 * the generated equality, hashing and copy cover all of them.
 */
package com.dorrotor.base_lib.net.res.search

/**
 * Every parameter defaults to null except pictures and tagList, so each constructor call must pass
 * those two, even as null.
 */
data class SearchAllGoodsVO(
    var id: Long? = null,
        var url: String? = null,
        var name: String? = null,
        var introduction: String? = null,
        var originalPrice: Int? = null,
        var sellPrice: Int? = null,
        var activityPriceType: Int? = null,
        var appPrice: Int? = null,
        var status: Int? = null,
        var pictures: List<String>?,
        var stock: Int? = null,
        var sales: Int? = null,
        var haitao:Boolean? = null,
        var hasFreeGifts: Boolean? = null,
        var activityId: Long? = null,
        var priceMap: PriceMap? = null,
        var testStatus: Int? = null,
        var testId: Long? = null,
        var tagList: List<String>?,
        var memberPrice: SearchMemberPriceVO? = null,
        var requestId: String? = null,
        var opsRequestMisc: String? = null
)
