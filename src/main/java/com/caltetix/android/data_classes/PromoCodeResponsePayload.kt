/*
 * Result of applying a promo code: success flag, price change and message text.
 */
package com.caltetix.android.data_classes

data class PromoCodeResponsePayload(
    val ok: Boolean,
    val priceDelta: Double,
    val text: String,
)
