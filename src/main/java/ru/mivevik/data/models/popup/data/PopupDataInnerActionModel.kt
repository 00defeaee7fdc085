package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nn.p_2
import nn.r_2

import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel

/**
 * All four parts are nullable, so any block, text or action may be absent.
 */
@Parcelize
@r_2(generateAdapter = true)
class PopupDataInnerActionModel(
    @p_2(name = "codeBlock") val codeBlock: PopupInnerDataActionCodeBlockModel?,
    @p_2(name = "timerBlock") val timerBlock: PopupInnerDataActionTimerBlockModel?,
    @p_2(name = "contextualPlainText") val contextualPlainText: String?,
    @p_2(name = "contextualAction") val contextualAction: PopupDataButtonModel?,
) : Parcelable
