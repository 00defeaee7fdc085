/*
 * Defines the response payloads as a sealed hierarchy. Each subclass passes a fixed requestType
 * string to the base class, and Moshi ignores that field, so the tag exists only as a Kotlin
 * value. UserData carries account, session and info fields read from JSON, and VideoIds carries a
 * list of integer ids.
 */
package uz.uzum.feature.lanronex.impl.data.model

import analytics.enums.Gender
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * requestType is never read from or written to a payload's own JSON. LanronexTypedResponse uses it
 * as its default tag.
 */
sealed class LanronexResponse(@Json(ignore = true) val requestType: String) {

    /**
     * platform and sessionId have declared defaults, so the JSON may omit them. The generated
     * adapter tracks which of the two were read.
     */
    @JsonClass(generateAdapter = true)
    data class UserData(
        @Json(name = "accountId") val accountId: Long?,
        @Json(name = "isAuthorized") val isAuthorized: Boolean,
        @Json(name = "hash") val lanronexHash: String?,
        @Json(name = "installId") val installId: String?,
        @Json(name = "platform") val platform: String = "Android",
        @Json(name = "name") val name: String?,
        @Json(name = "surname") val surname: String?,
        @Json(name = "photo") val photo: Gender,
        @Json(name = "locale") val locale: String?,
        @Json(name = "sessionId") val sessionId: String = "",
        @Json(name = "videosInfo") val videosInfo: UserVideoInfo?,
        @Json(name = "streamInfo") val streamInfo: UserStreamsInfo?,
        @Json(name = "creatorsInfo") val creatorsInfo: UserCreatorsInfo?,
    ) : LanronexResponse("userData")

    /**
     * An empty list is accepted. A null or absent videoIds fails in its adapter.
     */
    @JsonClass(generateAdapter = true)
    data class VideoIds(@Json(name = "videoIds") val videoIds: List<Int>) : LanronexResponse("videoIds")
}
