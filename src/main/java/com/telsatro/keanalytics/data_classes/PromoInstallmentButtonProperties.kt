/*
 * Pairs a widget name with a page type, both required, under snake_case JSON keys.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class PromoInstallmentButtonProperties(
        @Json(name = "widget_name") val widgetName: String,
        @Json(name = "page_type") val pageType: String
)
