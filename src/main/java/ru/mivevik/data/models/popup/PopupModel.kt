package ru.mivevik.data.models.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2
import nn.r_2

import ru.mivevik.data.models.popup.data.PopupDataModel
import ru.mivevik.data.models.popup.theme.PopupThemeModel

/**
 * All three fields are non-null, so id, popup data and theme are all required.
 */
@Parcelize
@r_2(generateAdapter = true)
class PopupModel(
    @p_2(name = "id") val id: String,
    @p_2(name = "popup") val popup: PopupDataModel,
    @p_2(name = "theme") val theme: PopupThemeModel,
) : Parcelable
