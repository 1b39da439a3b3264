/*
 * Null-safe check: a null receiver or a null memberPrice counts as empty; discount fields are
 * ignored.
 */
@file:JvmName("SearchMemberPriceVOKt")

package com.dorrotor.base_lib.net.res.search

/**
 * 是否没有会员价格
 * */
fun SearchMemberPriceVO?.isEmpty(): Boolean {
    return this == null || this.memberPrice == null
}
