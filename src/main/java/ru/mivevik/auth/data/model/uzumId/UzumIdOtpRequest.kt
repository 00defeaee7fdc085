/*
 * Carries the single required phone string of the OTP request.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UzumIdOtpRequest(
    @Json(name = "phone") val phone: String
)
