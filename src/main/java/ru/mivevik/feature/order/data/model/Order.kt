/*
 * Holds an order with the same fields and JSON names as MakeOrderRequest except the payment
 * provider, usable both as JSON and as a Parcelable.
 */
package ru.mivevik.feature.order.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.data.models.order.UserInfoResponsePayload

/**
 * Parcelize needs each property type, such as DeliveryDto and OrderItem, to be one it can write.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "contacts") val contacts: UserInfoResponsePayload?,
    @Json(name = "items") val items: List<OrderItem>,
    @Json(name = "delivery") val delivery: DeliveryDto,
    @Json(name = "isManualPickup") val isPickUp: Boolean,
    @Json(name = "promoCode") val promoCode: String,
    @Json(name = "click_id") val clickId: String?,
) : Parcelable
