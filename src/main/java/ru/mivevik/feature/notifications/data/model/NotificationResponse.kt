package ru.mivevik.feature.notifications.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Notification API response model
@JsonClass(generateAdapter = true)
data class NotificationResponse(
    @Json(name = "data") val data: NotificationResponseData
)
