/*
 * Holds one analytics event for Moshi JSON mapping, with snake_case keys, a numeric timestamp and
 * a nested EventProperties object carrying the product id.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.Json

data class AnalyticEvents (

    @Json(name="ke_cid")
    val keCid: String,

    @Json(name="session_id")
    val sessionId: String,

    @Json(name="counter")
    val counter: Int,

    @Json(name="time_zone")
    val timeZone: String,

    @Json(name="timestamp")
    val timestamp: Long,

    @Json(name="event_type")
    val eventType: String,

    @Json(name="event_properties")
    val eventProperties: EventProperties
)
