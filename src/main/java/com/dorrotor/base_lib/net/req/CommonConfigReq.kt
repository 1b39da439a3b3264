/*
 * Data class wrapping a single key string that is nullable and reassignable.
 */
package com.dorrotor.base_lib.net.req

data class CommonConfigReq(
    var key: String?
)
