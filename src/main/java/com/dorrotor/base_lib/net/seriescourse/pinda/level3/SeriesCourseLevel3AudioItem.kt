/*
 * Holds one audio entry as three nullable strings: a name, a short URL and a content id.
 */
package com.dorrotor.base_lib.net.seriescourse.pinda.level3

data class SeriesCourseLevel3AudioItem(
    val audioName: String?,
    val shortUrl: String?,
    val contentId: String?
)
