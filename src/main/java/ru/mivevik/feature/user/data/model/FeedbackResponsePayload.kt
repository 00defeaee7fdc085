/*
 * Pairs a required feedback with an order item that may be null or absent in the JSON.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.data.models.order.OrderItem
import ru.mivevik.domain.product.Feedback

@JsonClass(generateAdapter = true)
data class FeedbackResponsePayload(
    @Json(name = "orderItem") val orderItem: OrderItem?,
    @Json(name = "feedback") val feedback: Feedback,
)
