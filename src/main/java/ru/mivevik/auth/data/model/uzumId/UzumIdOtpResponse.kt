/*
 * Wraps the one required nextOtpRequestTime field, kept as an unparsed string.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UzumIdOtpResponse(
    @Json(name = "nextOtpRequestTime") val nextOtpRequestTime: String
)
