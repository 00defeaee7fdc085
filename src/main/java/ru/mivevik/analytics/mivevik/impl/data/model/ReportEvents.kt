/*
 * Holds the four top-level sections of an event report under the snake_case JSON keys given in the
 * annotations; every section is optional and defaults to null.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportEvents(
    @Json(name = "app_properties")
    val appProperties: AppVersion? = null,
    @Json(name = "device_properties")
    val deviceProperties: DeviceProperties? = null,
    @Json(name = "user_properties")
    val userProperties: UserProperties? = null,
    @Json(name = "events")
    val events: List<Event>? = null
)
