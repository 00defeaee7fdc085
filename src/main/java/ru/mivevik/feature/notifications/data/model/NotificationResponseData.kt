/*
 * Holds the single boolean carried under the has key of a response.
 */
package ru.mivevik.feature.notifications.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponseData(
    @Json(name = "has") val has: Boolean
)
