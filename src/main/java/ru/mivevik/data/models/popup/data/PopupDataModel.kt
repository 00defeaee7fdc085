package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2
import nn.r_2

import app.promo4.PromoType

import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel

/**
 * type, textBlock and buttons are non-null, though buttons may be an empty list. The images,
 * innerAction and offer are optional.
 */
@Parcelize
@r_2(generateAdapter = true)
class PopupDataModel(
    @p_2(name = "type") val type: PromoType,
    @p_2(name = "coverImage") val coverImage: String?,
    @p_2(name = "previewImage") val previewImage: String?,
    @p_2(name = "textBlock") val textBlock: PopupDataTextBlockModel,
    @p_2(name = "innerAction") val innerAction: PopupDataInnerActionModel?,
    @p_2(name = "offer") val offer: PopupOfferModel?,
    @p_2(name = "buttons") val buttons: List<PopupDataButtonModel>,
) : Parcelable
