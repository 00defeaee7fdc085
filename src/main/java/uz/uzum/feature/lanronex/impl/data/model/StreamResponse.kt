/*
 * Models one stream entry whose property names differ from its JSON keys. For example, poster maps
 * to imageUrl, isActive to isLive and viewers to liveViews. All six fields are required.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamResponse(
    @Json(name = "poster")
    val imageUrl: String,

    @Json(name = "isActive")
    val isLive: Boolean,

    @Json(name = "link")
    val link: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "viewers")
    val liveViews: Long,

    @Json(name = "totalViews")
    val totalViews: Long,
)
