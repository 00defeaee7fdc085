/*
 * Holds two lists of int ids, streamLiked and streamBelled; streamBelled is read from the JSON key
 * streamBeleld, and both default to empty.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStreamsInfo(
    @Json(name = "streamLiked") val streamLiked: List<Int> = listOf(),
    @Json(name = "streamBeleld") val streamBelled: List<Int> = listOf(),
)
