package app.notification.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NotificationChannel2 {
    @Json(name = "NOTIFICATION_SERVICE")
    NOTIFICATION_SERVICE,

    @Json(name = "APP_METRICA")
    APP_METRICA,
    @Json(name = "MANUAL")
    MANUAL,
}
