/*
 * Moshi-serialised body for posting feedback. content and photos may be null, while its adapter
 * requires id, isAnonymous and rating.
 */
package ru.mivevik.feature.leavefeedback.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostFeedbackRequest(
    @Json(name = "id") val id: Long,
    @Json(name = "content") val content: String?,
    @Json(name = "isAnonymous") val isAnonymous: Boolean,
    @Json(name = "photos") val photos: List<String>?,
    @Json(name = "rating") val rating: Double,
)
