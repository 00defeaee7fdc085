/*
 * Holds a user profile mapped from JSON: nested video, stream and creator info, an account id,
 * names and a hash. Every field is nullable, so any key may be absent.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanronexProfile(
    @Json(name = "videosInfo") val videosInfo: UserVideoInfo?,
    @Json(name = "streamInfo") val streamInfo: UserStreamsInfo?,
    @Json(name = "creatorsInfo") val creatorsInfo: UserCreatorsInfo?,
    @Json(name = "accountId") val accountId: Long?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "hash") val hash: String?
)
