/*
 * Named event whose arbitrary property map Moshi writes under the keys name and properties.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalEvent(
    @Json(name = "name")
    val name: String,
    @Json(name = "properties")
    val properties: Map<String, Any?>
)
