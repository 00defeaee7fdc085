/*
 * Holds the app version string, serialized by Moshi under key app_version.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersion(
    @Json(name = "app_version")
    val appVersion: String
)
