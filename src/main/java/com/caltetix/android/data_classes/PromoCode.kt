/*
 * Parcelable promo code record with display text, hidden and used flags, an expiration time and a
 * status.
 */
package com.caltetix.android.data_classes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoCode(
    val hidden: Boolean,
    val promoCode: String,
    val text: String,
    val used: Boolean,
    val expirationTime: Long,
    val status: String
) : Parcelable
