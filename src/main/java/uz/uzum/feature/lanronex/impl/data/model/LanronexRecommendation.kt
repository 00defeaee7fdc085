/*
 * Holds the recommended video ids. The list defaults to empty when the key is absent.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanronexRecommendation(
    @Json(name = "videoIds") val videoIds: List<Int> = emptyList()
)
