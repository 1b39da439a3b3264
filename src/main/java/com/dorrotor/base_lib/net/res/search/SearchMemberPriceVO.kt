package com.dorrotor.base_lib.net.res.search

/**
 * 商品粒度的会员信息
 *
 * @param memberPrice 商品会员价
 */
data class SearchMemberPriceVO(
    // 商品会员价
    var memberPrice: Int?=null,
    // 商品的会员折扣
    var memberDiscount: Int?=null ,
    // 会员折扣价
    var memberDiscountPrice: Int? = null,
)
