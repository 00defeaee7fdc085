/*
 * Immutable pair of widget and page type strings, serialized under snake_case JSON keys.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CydatoLimitButtonProperties(
    @Json(name = "widget_type")
    val widgetType: String,
    @Json(name = "page_type")
    val pageType: String
)
