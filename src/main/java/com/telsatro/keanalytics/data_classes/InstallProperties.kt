/*
 * Install attribution properties: UTM fields, referrer click and install timing, version and
 * connection result.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so any subset can be given; the startConnectionResult JSON key
 * keeps the property's camelCase spelling, unlike the snake_case keys.
 */
class InstallProperties(
    @Json(name = "utm_campaign")
    val utmCampaign: String? = null,
    @Json(name = "utm_medium")
    val utmMedium: String? = null,
    @Json(name = "google_play_instant")
    val googlePlayInstant: Boolean = false,
    @Json(name = "startConnectionResult")
    val startConnectionResult: Int? = null,
    @Json(name = "utm_term")
    val utmTerm: String? = null,
    @Json(name = "referrer_click_server_time")
    val referrerClickServerTime: Long? = null,
    @Json(name = "referrer_click_timestamp")
    val referrerClickTimestamp: Long? = null,
    @Json(name = "install_version")
    val installVersion: String? = null,
    @Json(name = "utm_source")
    val utmSource: String? = null,
    @Json(name = "utm_content")
    val utmContent: String? = null,
    @Json(name = "referrer_url")
    val referrerUrl: String? = null,
    @Json(name = "install_begin_server_time")
    val installBeginServerTime: Long? = null
)
