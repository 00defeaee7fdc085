/*
 * Moshi model for the gifts response, mapping JSON amountAvailable to availableBoxesCount.
 */
package ru.mivevik.feature.profile.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGiftsResponse(
    @Json(name = "amountAvailable") val availableBoxesCount: Int,
)
