/*
 * Holds the user's account id, install id, several identifier strings from outside services and a
 * language value under the snake_case JSON keys in the annotations; every field is nullable and
 * has no default.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.telsatro.keanalytics.data_classes.Language as LanguageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProperties(
    @Json(name = "account_id")
    val accountId: Long?,
    @Json(name = "install_id")
    val installId: String?,
    @Json(name = "firebase_app_instance_id")
    val firebaseAppInstanceId: String?,
    @Json(name = "appsflyer_id")
    val appsflyerId: String?,
    @Json(name = "facebook_anon_id")
    val facebookId: String?,
    @Json(name = "adjust_id")
    val adjustId: String?,
    @Json(name = "language")
    val languageModel: LanguageModel?
)
