/*
 * Response model pairing TokenData with an integer codeSumHash, both required when Moshi reads it.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    @Json(name = "tokenData") val tokenData: TokenData,
    @Json(name = "codeSumHash") val codeSumHash: Int
)
