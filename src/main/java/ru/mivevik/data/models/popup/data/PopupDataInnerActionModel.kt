/*
 * Describes a popup's inner action: an optional code block, timer block, contextual text and
 * contextual button. Any or all of these may be absent.
 */
package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel

@Parcelize
@JsonClass(generateAdapter = true)
class PopupDataInnerActionModel(
    @Json(name = "codeBlock") val codeBlock: PopupInnerDataActionCodeBlockModel?,
    @Json(name = "timerBlock") val timerBlock: PopupInnerDataActionTimerBlockModel?,
    @Json(name = "contextualPlainText") val contextualPlainText: String?,
    @Json(name = "contextualAction") val contextualAction: PopupDataButtonModel?,
) : Parcelable
