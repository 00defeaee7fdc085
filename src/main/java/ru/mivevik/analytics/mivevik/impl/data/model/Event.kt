/*
 * One analytics event as JSON; eventType and eventProperties have no defaults, so callers must
 * pass them, while counter defaults to 1.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because eventProperties is Any?, Moshi writes it based on its runtime type.
 */
@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "ke_cid")
    val keCid: String? = "",
    @Json(name = "time_zone")
    val timeZone: String? = "",
    @Json(name = "timestamp")
    val timestamp: Long? = 0L,
    @Json(name = "event_type")
    val eventType: String?,
    @Json(name = "session_id")
    val sessionId: String? = null,
    @Json(name = "counter")
    val counter: Int? = 1,
    @Json(name = "event_properties")
    val eventProperties: Any?
)
