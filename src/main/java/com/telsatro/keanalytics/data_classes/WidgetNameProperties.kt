/*
 * Wraps a single widget name that is serialized under the widget_name JSON key.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

internal data class WidgetNameProperties (
    @Json(name = "widget_name") val widgetName: String
)
