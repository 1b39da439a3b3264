/*
 * Holds one record of trade and attribution data as a plain mutable object with no methods. Every
 * property is nullable and starts as null, so any field that is never set reads back as null
 * rather than as a zero or empty default. Fields repeat in parallel groups marked by the refer_,
 * start_ and end_ prefixes and the _APP suffix, and each group reuses the same slots: page id,
 * cId, cTop, cname, cType, indexes and commodity id and name. Filling and reading the groups is
 * left to callers.
 */
package com.dorrotor.base_lib.yieldtrace

class YieldTraceBean {
    var trade_id: String? = null
    var trade_state: String? = null
    /**
     * The total price is a Float, so it carries binary floating-point rounding, while ids
     * elsewhere are Long and indexes are Int.
     */
    var trade_totalPrice: Float? = null
    var refer_pageId: String? = null
    var refer_cId: Long? = null
    var refer_cTop: Int? = null
    var refer_cname: String? = null
    var refer_cType: String? = null
    var refer_cIndex: Int? = null
    var refer_cIndex_background: Int? = null
    var refer_sIndex: Int? = null
    var refer_commodity_id: Long? = null
    var refer_commodity_name: String? = null
    var start_pageId: String? = null
    var start_cId: Long? = null
    var start_cTop: Int? = null
    var start_cname: String? = null
    var start_cType: String? = null
    var start_cIndex: Int? = null
    var start_cIndex_background: Int? = null
    var start_sIndex: Int? = null
    var start_t: String? = null
    var start_commodity_name: String? = null
    var start_commodity_id: Long? = null
    var end_pageId: String? = null
    var end_cId: Long? = null
    var end_cTop: Int? = null
    var end_cname: String? = null
    var end_cType: String? = null
    var end_cIndex: Int? = null
    var end_cIndex_background: Int? = null
    var end_sIndex: Int? = null
    var end_t: String? = null
    var end_commodity_name: String? = null
    var end_commodity_id: Long? = null
    /**
     * This group mirrors the refer_ slots above one for one under the _APP suffix, and its test
     * fields and refer_t_APP are declared further down.
     */
    var refer_pageId_APP: String? = null
    var refer_cId_APP: Long? = null
    var refer_cTop_APP: Int? = null
    var refer_cname_APP: String? = null
    var refer_cType_APP: String? = null
    var refer_cIndex_APP: Int? = null
    var refer_cIndex_background_APP: Int? = null
    var refer_sIndex_APP: Int? = null
    var refer_commodity_name_APP: String? = null
    var refer_commodity_id_APP: Long? = null
    var EntranceFinalYieldAttributionPage: String? = null //进入最终归因页面方式
    var LeaveFinalYieldAttributionPage: String? = null //离开最终归因页面方式
    var FinalYieldAttributionBusinessType: String? = null //最终业务属性
    var FinalYieldAttributionPageId: String? = null //最终归因页面id
    var FinalYieldAttributionPageName: String? = null
    var pageyield_attribution: String? = null // 页面归因
    var start_test_status: String? = null // 起始aa状态
    var start_test_id: String? = null // 起始testid
    var end_test_status: String? = null // 结束aa状态
    var end_test_id: String? = null // 结束testid
    var refer_test_status: String? = null // 参照aa状态
    var refer_test_id: String? = null // 参照testid
    var refer_test_status_APP: String? = null // APP参照aa状态
    var refer_test_id_APP: String? = null // APP参照testid
    /**
     * Counts are nullable Ints, so "not recorded" (null) stays distinct from zero.
     */
    var commodity_num: Int? = null // 商品数量
    var mall_id: String? = null
    var refer_sIndex_ygkc: Int? = null // 云管控sIndex
    var refer_cname_ygkc: String? = null // 云管控页面名称
    var refer_commodity_id_ygkc: Long? = null // 云管控商品id
    var refer_commodity_name_ygkc: String? = null // 云管控商品名称
    var refer_secondSindex_APP: Int? = null // 参照模块二级sIndex
    var refer_element_name_fushi: String? = null // 参照北斗扶持的商品名称
    var refer_element_id_fushi: Long? = null // 参照北斗扶持的商品id
    var refer_cname_fushi: String? = null // 参照北斗扶持的模块名称
    var refer_t_fushi: String? = null // 参照北斗扶持的t
    var refer_sIndex_fushi: Int? = null // 参照北斗扶持的sIndex
    var end_commodity_count: Int? = null // 进店数量 自动曝光的数量
    /**
     * The t fields of the refer, ygkc and APP groups sit here, apart from their own groups, so
     * look fields up by name rather than by position.
     */
    var refer_t: String? = null
    var refer_t_ygkc: String? = null // ygkc
    var refer_t_APP: String? = null
}
