/*
 * Base item: a fixed id plus a settable name, resource id and icon URL.
 */
package com.ralvavan.fushi.home.food.bottom.data

open class BaseItemBean(val id: Long) {
    var name: String? = null
    var resId: Int? = null
    var iconUrl: String = ""
}
