/*
 * Holds one token string under the JSON key token.
 */
package ru.mivevik.feature.notifications.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationToken(
    @Json(name = "token") val token: String
)
