/*
 * Carries the single required password string, serialized as a one-key JSON object.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UzumIdResetPasswordRequest(
    @Json(name = "password") val password: String
)
