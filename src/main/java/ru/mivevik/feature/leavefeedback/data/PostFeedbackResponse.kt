/*
 * Response body for posting feedback, holding only an optional error string.
 */
package ru.mivevik.feature.leavefeedback.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostFeedbackResponse(
    @Json(name = "error") val error: String?
)
