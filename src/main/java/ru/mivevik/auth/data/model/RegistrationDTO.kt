/*
 * Request body pairing a phone string with a platform string, both required.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationDTO(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "platform")
    val platform: String
)
