package ru.mivevik.pushservice.altcraft.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Кастомное содержимое пуша
 */
@JsonClass(generateAdapter = true)
data class NotificationData(
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "click_action") val clickAction: String? = null,
    @Json(name = "sound") val sound: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "default_vibrate_timings") val defaultVibrateTimings: Boolean? = null,
    @Json(name = "notification_count") val notificationCount: Int? = null,
)
