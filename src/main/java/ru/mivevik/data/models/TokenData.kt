/*
 * Holds a token reply: access, type and refresh strings, all required and read from snake_case
 * keys, plus a scope that may be null.
 */
package ru.mivevik.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenData(
		@Json(name = "access_token") val accessToken: String,
		@Json(name = "token_type") val tokenType: String,
		@Json(name = "refresh_token") val refreshToken: String,
		val scope: String?
)
