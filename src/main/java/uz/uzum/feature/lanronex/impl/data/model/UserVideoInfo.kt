/*
 * Holds four lists of int ids for liked, blocked, not-interesting and reported videos. Each list
 * defaults to empty, so a partial JSON object still yields a complete instance.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVideoInfo(
    @Json(name = "videoLiked") val videoLiked: List<Int> = listOf(),
    @Json(name = "videoBlocked") val videoBlocked: List<Int> = listOf(),
    @Json(name = "videoNotInteresting") val videoNotInteresting: List<Int> = listOf(),
    @Json(name = "videoReported") val videoReported: List<Int> = listOf(),
)
