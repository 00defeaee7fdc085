package ru.mivevik.auth.data.model

import moshi.Json
import moshi.JsonClass

/**
 * The phone value is required and cannot be null.
 */
@JsonClass(generateAdapter = true)
data class PhoneDTO(
    @Json(name = "phone")
    val phone: String
)
