/*
 * Models this feature's inquiries as a closed set: two singleton states, Idle and Reset, and two
 * data cases that map to JSON through their own adapters.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LanronexInquire {
    object Idle : LanronexInquire()
    object Reset : LanronexInquire()

    @JsonClass(generateAdapter = true)
    data class UserAction(
        @Json(name = "source") val source: String,
        @Json(name = "payload") val payload: VideoAction?,
    ) : LanronexInquire()

    @JsonClass(generateAdapter = true)
    data class VideoIds(
        @Json(name = "accountId") val accountId: Int?,
    ) : LanronexInquire()
}
