/*
 * Carries a popup's content: its promo type, optional images, a required text block, an optional
 * inner action and offer, and its buttons. It can be read from JSON and parceled.
 */
package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.promo4.PromoType

import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel

/**
 * buttons is a non-null list, so every instance has one, though it may be empty.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class PopupDataModel(
    @Json(name = "type") val type: PromoType,
    @Json(name = "coverImage") val coverImage: String?,
    @Json(name = "previewImage") val previewImage: String?,
    @Json(name = "textBlock") val textBlock: PopupDataTextBlockModel,
    @Json(name = "innerAction") val innerAction: PopupDataInnerActionModel?,
    @Json(name = "offer") val offer: PopupOfferModel?,
    @Json(name = "buttons") val buttons: List<PopupDataButtonModel>,
) : Parcelable
