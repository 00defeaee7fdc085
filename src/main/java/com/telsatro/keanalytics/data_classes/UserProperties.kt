/*
 * Holds the optional identifiers and language attached to a user, each defaulting to null, and
 * gives each property a snake_case JSON key for Moshi.
 */
package com.telsatro.keanalytics.data_classes

import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Code generation turns this into UserPropertiesJsonAdapter, which reads and writes these eight
 * keys.
 */
@JsonClass(generateAdapter = true)
data class UserProperties(
    @Json(name = "account_id") val accountId: Int? = null,
    @Json(name = "install_id") val installId: UUID? = null,
    @Json(name = "firebase_app_instance_id") val firebaseAppInstanceId: String? = null,
    @Json(name = "my_tracker_instance_id") val myTrackerInstanceId: String? = null,
    @Json(name = "appsflyer_id") val appsflyerId: String? = null,
    @Json(name = "facebook_anon_id") val facebookAnonId: String? = null,
    @Json(name = "language") val language: Language? = null,
    @Json(name = "adjust_id") val adjustId: String? = null
)
