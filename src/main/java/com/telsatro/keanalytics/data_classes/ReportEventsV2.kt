/*
 * Holds one analytics report: optional app, device and user property blocks plus an event list,
 * each mapped to a snake_case JSON key and defaulting to null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportEventsV2(
    @Json(name = "app_properties") val appProperties: AppProperties? = null,
    @Json(name = "device_properties") val deviceProperties: DeviceProperties? = null,
    @Json(name = "events") val events: List<Event>? = null,
    @Json(name = "user_properties") val userProperties: UserProperties? = null
)
