/*
 * Carries the order result text, a required list of blocks and an optional promotions list that
 * may be absent.
 */
package ru.mivevik.feature.payment.result.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResultInfoPayload(
    @Json(name = "text")
    val text: String,
    @Json(name = "blocks")
    val blocks: List<OrderResultInfoBlock>,
    @Json(name = "promotions")
    val promotions: List<Promotions>?,
)
