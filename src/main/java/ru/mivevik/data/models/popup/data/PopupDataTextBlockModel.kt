/*
 * Holds a popup's text: a required title plus an optional subtitle and plain text, which can be
 * read from JSON and parceled.
 */
package ru.mivevik.data.models.popup.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
class PopupDataTextBlockModel(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "plainText") val plainText: String?,
) : Parcelable
