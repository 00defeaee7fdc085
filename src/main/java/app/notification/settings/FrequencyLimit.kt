/*
 * Two frequency values for Moshi, each serialized under its own constant name.
 */
package app.notification.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FrequencyLimit{
    @Json(name = "UNLIMITED")
    UNLIMITED,
    @Json(name = "NEVER")
    NEVER,
}
