/*
 * Analytics properties for auth pages, serialized with snake_case keys; widgetName may be null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

class AuthProperties(
    @Json(name = "page_type")
    val pageType: String,
    @Json(name = "widget_name")
    val widgetName: String?
)
