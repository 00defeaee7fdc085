/*
 * Category node whose children nest further CategoryItems to form a tree. l1Position alone is
 * mutable and has a default (null), which CategoryItemJsonAdapter handles specially.
 */
package com.caltetix.android.ui.catalog.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryItem(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String?,
    /** SVG-иконка категории (может отсутствовать). */
    @Json(name = "iconSvg") val iconSvg: String?,
    @Json(name = "productAmount") val productAmount: Int?,
    @Json(name = "children") val children: List<CategoryItem>,
    var l1Position: Int? = null
)
