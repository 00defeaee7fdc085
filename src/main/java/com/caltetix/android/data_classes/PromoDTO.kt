/*
 * Wrapper that holds a single promo code string for transfer.
 */
package com.caltetix.android.data_classes

data class PromoDTO(
    val promoCode: String,
)
