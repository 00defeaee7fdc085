package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2
import nn.r_2

/**
 * Both label and promocode are non-null Strings.
 */
@Parcelize
@r_2(generateAdapter = true)
class PopupInnerDataActionCodeBlockModel(
    @p_2(name = "label") val label: String,
    @p_2(name = "promocode") val promocode: String,
) : Parcelable
