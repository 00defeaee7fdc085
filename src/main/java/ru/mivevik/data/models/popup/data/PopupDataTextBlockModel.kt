package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2
import nn.r_2

/**
 * Only title is required; subtitle and plainText may be null.
 */
@Parcelize
@r_2(generateAdapter = true)
class PopupDataTextBlockModel(
    @p_2(name = "title") val title: String,
    @p_2(name = "subtitle") val subtitle: String?,
    @p_2(name = "plainText") val plainText: String?,
) : Parcelable
