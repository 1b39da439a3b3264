/*
 * Holds a nullable tag id, tag name and category id for one tag.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class AgeTagRes(
    val tagId: Long?,
    val tagName: String?,
    val categoryId: Long?
)
