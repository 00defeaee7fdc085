/*
 * One promo category entry; subtitle and iconLink may be null or absent, while id, title and
 * deepLink are required.
 */
package ru.mivevik.data.models.settings.promocategories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoCategoryModel(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "iconLink") val iconLink: String?,
    @Json(name = "deepLink") val deepLink: String,
)
