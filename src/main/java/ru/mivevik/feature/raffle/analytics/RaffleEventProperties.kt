/*
 * Two optional analytics strings, both null by default, that Moshi reads and writes under the same
 * JSON names.
 */
package ru.mivevik.feature.raffle.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaffleEventProperties(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "pageType")
    val pageType: String? = null,
)
