/*
 * Holds one order with its contacts, items, delivery, pickup flag, promo code and optional click
 * id. @Json reads isPickUp from "isManualPickup" and clickId from "click_id".
 */
package ru.mivevik.data.models.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "contacts")
    val contacts: UserInfoResponsePayload?,
    @Json(name = "items")
    val items: List<OrderItem>,
    @Json(name = "delivery")
    val delivery: DeliveryDto,
    @Json(name = "isManualPickup")
    val isPickUp: Boolean,
    @Json(name = "promoCode")
    val promoCode: String,
    @Json(name = "click_id")
    val clickId: String?
)
