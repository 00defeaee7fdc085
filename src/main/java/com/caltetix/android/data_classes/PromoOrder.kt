/*
 * Order details paired with a promo code: items, pickup flag, payment provider and optional
 * delivery.
 */
package com.caltetix.android.data_classes

import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.feature.order.data.model.OrderItem

data class PromoOrder(
    val items: List<OrderItem>,
    val isManualPickup: Boolean,
    val paymentProvider: String,
    val promoCode: String,
    val delivery: DeliveryDto?
)
