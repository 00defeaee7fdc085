/*
 * Wraps the list of streams found under the required JSON key "streams".
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamListResponse(
    @Json(name = "streams")
    val streams: List<StreamResponse>,
)
