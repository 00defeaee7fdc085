/*
 * Bundles a popup's id with its content and its theme, all required, so they can be parsed from
 * JSON and parceled as one unit.
 */
package ru.mivevik.data.models.popup

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.mivevik.data.models.popup.data.PopupDataModel
import ru.mivevik.data.models.popup.theme.PopupThemeModel

/**
 * As a plain class rather than a data class, instances compare by reference.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class PopupModel(
    @Json(name = "id") val id: String,
    @Json(name = "popup") val popup: PopupDataModel,
    @Json(name = "theme") val theme: PopupThemeModel,
) : Parcelable
