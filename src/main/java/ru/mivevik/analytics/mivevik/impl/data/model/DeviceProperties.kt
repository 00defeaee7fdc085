/*
 * Describes the sending device in JSON; Moshi's generated adapter uses the defaults when keys are
 * absent, so deviceType falls back to mobile and platform to ANDROID.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceProperties(
    @Json(name = "device_id")
    val deviceId: String? = null,
    @Json(name = "appmetrica_device_id")
    val appmetricaDeviceId: String? = null,
    @Json(name = "device_type")
    val deviceType: String = "mobile",
    @Json(name = "platform")
    val platform: Platform? = Platform.ANDROID,
    @Json(name = "screen_resolution")
    val screenResolution: String? = null,
    @Json(name = "gaid")
    val gaid: String? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Platform {
        /**
         * The explicit JSON name keeps the wire value fixed if the constant is renamed.
         */
        @Json(name = "ANDROID")
        ANDROID
    }
}
