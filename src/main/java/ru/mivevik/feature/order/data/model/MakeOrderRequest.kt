/*
 * Holds the JSON body sent to place an order, with each property bound to its wire name by @Json;
 * only contacts and clickId may be null.
 */
package ru.mivevik.feature.order.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.data.models.order.UserInfoResponsePayload

/**
 * Moshi reads and writes this type through MakeOrderRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MakeOrderRequest(
    @Json(name = "contacts") val contacts: UserInfoResponsePayload?,
    @Json(name = "items") val items: List<OrderItem>,
    @Json(name = "delivery") val delivery: DeliveryDto,
    @Json(name = "isManualPickup") val isPickUp: Boolean,
    @Json(name = "paymentProvider") val paymentProvider: String,
    @Json(name = "promoCode") val promoCode: String,
    @Json(name = "click_id") val clickId: String?,
)
