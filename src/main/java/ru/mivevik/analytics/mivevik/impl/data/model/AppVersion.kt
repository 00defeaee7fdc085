package ru.mivevik.analytics.mivevik.impl.data.model

import nn.Json
import nn.JsonClass

/**
 * The generated adapter throws when app_version is missing or null.
 */
@JsonClass(generateAdapter = true)
data class AppVersion(
    @Json(name = "app_version")
    val appVersion: String
)
