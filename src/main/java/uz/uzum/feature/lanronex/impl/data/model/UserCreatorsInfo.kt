/*
 * Holds the int ids in creatorsBlocked, which default to an empty list when the key is not given.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCreatorsInfo(
    @Json(name = "creatorsBlocked") val creatorsBlocked: List<Int> = listOf()
)
