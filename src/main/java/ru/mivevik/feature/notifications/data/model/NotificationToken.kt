package ru.mivevik.feature.notifications.data.model

import nn.Json
import nn.JsonClass

/**
 * Read and written as a one-key object under the name token.
 */
@JsonClass(generateAdapter = true)
data class NotificationToken(
    @Json(name = "token") val token: String
)
