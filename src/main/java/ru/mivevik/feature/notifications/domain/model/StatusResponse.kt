/*
 * Holds a required numeric code and a message; both must be present in the JSON.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponse(
    @Json(name = "code")
    val code: Int,
    @Json(name = "message")
    val message: String
)
