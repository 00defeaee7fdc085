package ru.mivevik.data.models.order

import nn.p_2
import nn.r_2

/**
 * Wire names differ from properties: isPickUp travels as isManualPickup and clickId as click_id.
 */
@r_2(generateAdapter = true)
data class Order(
    @p_2(name = "contacts")
    val contacts: UserInfoResponsePayload?,
    @p_2(name = "items")
    val items: List<OrderItem>,
    @p_2(name = "delivery")
    val delivery: DeliveryDto,
    @p_2(name = "isManualPickup")
    val isPickUp: Boolean,
    @p_2(name = "promoCode")
    val promoCode: String,
    @p_2(name = "click_id")
    val clickId: String?
)
