package ru.mivevik.feature.notifications.data.model

import nn.Json
import nn.JsonClass

// Notification API response model
@JsonClass(generateAdapter = true)
data class NotificationResponse(
    @Json(name = "data") val data: NotificationResponseData
)
