package ru.mivevik.auth.data.model

import moshi.Json
import moshi.JsonClass

/**
 * "used" has no default, so the JSON must always carry it.
 */
@JsonClass(generateAdapter = true)
data class CheckPhoneResponse(
    @Json(name = "used")
    val used: Boolean
)
