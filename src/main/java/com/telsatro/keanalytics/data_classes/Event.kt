/*
 * Wraps one analytics event for Moshi with a generated adapter; only eventType and eventProperties
 * must be supplied, the others defaulting to empty strings, zero, null or a counter of 1.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class Event(

    @Json(name = "ke_cid")
    val keCid: String = "",

    @Json(name = "time_zone")
    val timeZone: String = "",

    @Json(name = "timestamp")
    val timestamp: Long = 0,

    @Json(name = "event_type")
    val eventType: String,

    @Json(name = "session_id")
    val sessionId: UUID? = null,

    @Json(name = "counter")
    val counter: Int? = 1,

    @Json(name = "event_properties")
    val eventProperties: Any?

)
