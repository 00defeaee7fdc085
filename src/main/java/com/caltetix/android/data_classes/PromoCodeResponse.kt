/*
 * Envelope parsed by Moshi that carries an optional promo code payload or an error string; each
 * defaults to null when its key is absent.
 */
package com.caltetix.android.data_classes

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class PromoCodeResponse(
    @Json(name = "payload") val payload: PromoCode? = null,
    @Json(name = "error") val error: String? = null
) : Parcelable
