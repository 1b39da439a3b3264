/*
 * Holds nullable fields for one placeholder entry; data-class equality compares all eight fields.
 */
package com.dorrotor.base_lib.common.solidfood.bean

data class SolidFoodPlaceHolderVO (
    val id: Long?,
    val type: Int?,
    val name: String?,
    val picture: String?,
    val url: String?,
    val liteUrl: String?,
    val wxAppId: String?,
    val seq: Int?
)
