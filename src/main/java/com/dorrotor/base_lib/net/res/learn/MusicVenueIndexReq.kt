/*
 * Data class whose courseSymbol defaults to "music_venue", so callers need only supply onTrail.
 */
package com.dorrotor.base_lib.net.res.learn

data class MusicVenueIndexReq(
    var courseSymbol: String = "music_venue",
    var onTrail: Int
)
