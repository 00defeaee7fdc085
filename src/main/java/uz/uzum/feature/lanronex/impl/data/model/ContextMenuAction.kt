/*
 * Holds three required context-menu flags, each bound to a JSON key of the same name and converted
 * by a generated adapter.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextMenuAction(

    @Json(name = "isNotInteresting")
    val isNotInteresting: Boolean,

    @Json(name = "isVideoReported")
    val isVideoReported: Boolean,

    @Json(name = "isCreatorBlocked")
    val isCreatorBlocked: Boolean,
)
