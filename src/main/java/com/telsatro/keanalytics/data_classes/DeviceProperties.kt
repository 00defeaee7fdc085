/*
 * Describes the device for analytics JSON, with Moshi generating its adapter; deviceType defaults
 * to "mobile" and platform to ANDROID, while the remaining fields default to null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class DeviceProperties(

    @Json(name = "device_id")
    val deviceId: UUID? = null,

    @Json(name = "appmetrica_device_id")
    val appmetricaDeviceId: kotlin.Any? = null,

    @Json(name = "device_type")
    val deviceType: String = "mobile",

    @Json(name = "platform")
    val platform: Platform? = Platform.ANDROID,

    @Json(name = "screen_resolution")
    val screenResolution: String? = null,

    @Json(name = "gaid")
    val gaid: String? = null

) {

    /**
     * platform
     *
     * Values: ANDROID
     */

    @JsonClass(generateAdapter = false)
    enum class Platform {
        /**
         * The serialized name matches the constant name, so the enum reads and writes as the
         * string ANDROID.
         */
        @Json(name = "ANDROID")
        ANDROID
    }
}
