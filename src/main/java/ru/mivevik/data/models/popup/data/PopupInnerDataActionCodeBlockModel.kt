/*
 * Pairs a promo code with a label, both required, which can be read from JSON and passed on as a
 * Parcelable.
 */
package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
class PopupInnerDataActionCodeBlockModel(
    @Json(name = "label") val label: String,
    @Json(name = "promocode") val promocode: String,
) : Parcelable
