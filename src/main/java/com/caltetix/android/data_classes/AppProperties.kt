/*
 * Carries the app version, which Moshi maps to the app_version JSON key.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.Json

data class AppProperties (
    @Json(name="app_version")
    val appVersion: String
)
