/*
 * Carries title, text and data as three required strings, and @JsonClass marks the class for its
 * own Moshi adapter.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushProperties(
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String,
        @Json(name = "data") val data: String
)
