/*
 * Maps the JSON key app_version to appVersion and asks Moshi for an adapter through the
 * annotation.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppProperties(
    @Json(name = "app_version")
    val appVersion: String
)
