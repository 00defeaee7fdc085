/*
 * Carries a notification's fields: a numeric id, content, date, an isEvent flag, title and url.
 * Each is nullable, so absent keys become null.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsResponsePayload(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "date")
    val date: String?,
    @Json(name = "isEvent")
    val isEvent: Boolean?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?
)
