package ru.mivevik.data.models.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2
import nn.r_2

/**
 * popupId is a non-null String and is the only field.
 */
@Parcelize
@r_2(generateAdapter = true)
class PopupIdModel(
    @p_2(name = "popupId") val popupId: String,
) : Parcelable
