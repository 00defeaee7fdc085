/*
 * Notification carrying two required strings and a numeric accountId read as a Long.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineChangeNotification(
    @Json(name = "command") val command: String,
    @Json(name = "onCommand") val onCommand: String,
    @Json(name = "accountId") val accountId: Long,
)
