/*
 * JSON retention values; the annotations pin the wire names to UNLIMITED and NEVER.
 */
package policies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RetentionPolicy2 {

    @Json(name = "UNLIMITED")
    UNLIMITED,

    @Json(name = "NEVER")
    NEVER
}
