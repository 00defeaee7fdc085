/*
 * Carries the page type and widget name of a product event, both required and non-null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up an adapter named ProductEventPropertiesJsonAdapter in this package for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class ProductEventProperties(
    @Json(name = "page_type")
    val pageType: String,
    @Json(name = "widget_name")
    val widgetName: String,
)
