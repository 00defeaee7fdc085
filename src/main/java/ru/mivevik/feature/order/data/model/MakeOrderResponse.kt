/*
 * Holds the server's reply to an order placement; every property is nullable, so any field the
 * server omits or sends as null reads as null.
 */
package ru.mivevik.feature.order.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads this type through MakeOrderResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MakeOrderResponse(
    @Json(name = "eshopId") val eshopId: Int?,
    @Json(name = "items") val items: List<OrderItem>?,
    @Json(name = "orderId") val orderId: Long?,
    @Json(name = "recipientAmount") val recipientAmount: Double?,
    @Json(name = "recipientCurrency") val recipientCurrency: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "customerId") val customerId: Int?,
    @Json(name = "paymentItems") val paymentItems: List<OrderItem>?,
    @Json(name = "deliveryPrice") val deliveryPrice: Double?,
)
