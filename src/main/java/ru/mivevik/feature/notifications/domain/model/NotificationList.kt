/*
 * Wraps the set of NotificationsItem values read from the JSON key list.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.notifications2.NotificationsItem

@JsonClass(generateAdapter = true)
data class NotificationList(
    @Json(name = "list")
    val list: Set<NotificationsItem>
)
