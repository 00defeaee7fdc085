/*
 * Pairs an optional StatusResponse with an optional NotAmount payload; either may be absent.
 */
package ru.mivevik.feature.notifications.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsAmount(
    @Json(name = "statusResponse")
    val statusResponse: StatusResponse?,
    @Json(name = "payload")
    val payload: NotAmount?
)
