/*
 * Manual delivery data, holding one date and the period strings offered for it.
 */
package ru.mivevik.feature.delivery.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManualDeliveryResponse(
    @Json(name = "date")
    val date: Long,
    @Json(name = "periods")
    val periods: List<String>
)
