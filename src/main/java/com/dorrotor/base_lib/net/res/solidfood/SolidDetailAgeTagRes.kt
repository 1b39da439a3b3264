/*
 * Holds one age tag read-only; each field may be null.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class SolidDetailAgeTagRes(
        val id: Long?,
        val tagName: String?,
        val tagCategoryId: Long?,
)
