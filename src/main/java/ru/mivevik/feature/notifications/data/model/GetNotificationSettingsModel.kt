package ru.mivevik.feature.notifications.data.model

import app.notification.settings.FrequencyLimit
import app.notification.settings.NotificationChannel2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
    Notification settings group model
 */
@JsonClass(generateAdapter = true)
data class GetNotificationSettingsModel(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "frequency") val frequency: FrequencyLimit,
    @Json(name = "value") val switchOptionName: String,
    @Json(name = "groupId") val designBlockNumber: Int,
    @Json(name = "options") val options: List<FrequencyLimit>,
    @Json(name = "sender") val sender: NotificationChannel2
)
