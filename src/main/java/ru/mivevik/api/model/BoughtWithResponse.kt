/*
 * Response envelope: an optional list of item cards and an optional error string.
 */
package ru.mivevik.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoughtWithResponse(
    @Json(name = "payload") val payload: List<ItemCardSmall>?,
    @Json(name = "error") val error: String?
)
