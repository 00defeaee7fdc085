/*
 * Models the JSON config as one services object holding eleven non-null Uri endpoints, each read
 * from the key named in its Json annotation.
 */
package ru.mivevik.api.model.config

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiConfig(
    @Json(name = "services") val services: Services,
) {
    /**
     * Every property is a non-null Uri, and chatWebSocket is read from the key chatWs rather than
     * from its own name.
     */
    @JsonClass(generateAdapter = true)
    data class Services(
        @Json(name = "chat") val chat: Uri,
        @Json(name = "chatWs") val chatWebSocket: Uri,
        @Json(name = "notifications") val notifications: Uri,
        @Json(name = "louis") val louis: Uri,
        @Json(name = "analytics") val analytics: Uri,
        @Json(name = "graphQl") val graphQl: Uri,
        @Json(name = "api") val api: Uri,
        @Json(name = "uzumId") val uzumId: Uri,
        @Json(name = "streamers") val streamers: Uri,
        @Json(name = "dratanex") val dratanex: Uri,
        @Json(name = "pepsi") val pepsi: Uri,
    )
}
