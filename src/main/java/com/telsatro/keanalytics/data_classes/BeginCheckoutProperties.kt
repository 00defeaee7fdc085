/*
 * Checkout-start properties with an optional delivery hint and untyped cart items, both defaulting
 * to null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class BeginCheckoutProperties(
    @Json(name = "closest_delivery_hint")
    val closestDeliveryHint: String? = null,
    @Json(name = "cart_items")
    val cartItems: Any? = null
)
