/*
 * Wraps the order result payload, which must be present and non-null.
 */
package ru.mivevik.feature.payment.result.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResultInfoResponse(
    @Json(name = "payload")
    val payload: OrderResultInfoPayload,
)
