/*
 * Response model with one required string codeSum.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestoreResponse(
    @Json(name = "codeSum") val codeSum: String
)
