/*
 * Holds the one required, non-null content id sent with a video status request.
 */
package com.dorrotor.base_lib.net.seriescourse

data class GetVideoTransStatusReq(
    var contentId: String,
)
