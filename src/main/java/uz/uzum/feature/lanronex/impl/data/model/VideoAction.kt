/*
 * Describes one user action on a video: an id, two type strings and an optional context menu.
 * There are no defaults, so the id and both strings must always be supplied.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoAction(
    @Json(name = "videoId") val videoId: Int,
    @Json(name = "videoType") val videoType: String,
    @Json(name = "userActionType") val userActionType: String,
    @Json(name = "contextMenu") val contextMenu: ContextMenuAction?
)
