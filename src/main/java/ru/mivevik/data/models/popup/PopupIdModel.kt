/*
 * Wraps a popup's string id, which can be read from JSON under "popupId" and passed on as a
 * Parcelable.
 */
package ru.mivevik.data.models.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
class PopupIdModel(
    @Json(name = "popupId") val popupId: String,
) : Parcelable
