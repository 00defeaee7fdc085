/*
 * Carries the single required OTP code, kept as a string.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UzumIdVerifyOtpRequest(
    @Json(name = "code") val code: String
)
