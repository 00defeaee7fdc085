/*
 * JSON values for analytics sources; the annotations pin each wire name, so renaming a constant
 * alone keeps the serialized value.
 */
package policies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AnalyticsSource {

    @Json(name = "NOTIFICATION_SERVICE")
    NOTIFICATION_SERVICE,

    @Json(name = "APP_METRICA")
    APP_METRICA,

    @Json(name = "MANUAL")
    MANUAL
}
