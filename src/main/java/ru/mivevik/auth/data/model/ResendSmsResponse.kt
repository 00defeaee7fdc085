/*
 * Response model carrying only the required integer codeSumHash.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendSmsResponse(@Json(name = "codeSumHash") val codeSumHash: Int)
