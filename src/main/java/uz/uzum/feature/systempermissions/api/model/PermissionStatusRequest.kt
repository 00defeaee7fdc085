/*
 * Describes a permission status change sent as JSON. It carries a required permission code,
 * currently only Geo, and a required approve or reject action, each serialized by its @Json wire
 * name.
 */
package uz.uzum.feature.systempermissions.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionStatusRequest(
    @Json(name = "code") val code: PermissionCode,
    @Json(name = "action") val action: PermissionAction,
) {
    @JsonClass(generateAdapter = false)
    enum class PermissionCode {
        @Json(name = "GEO")
        Geo,
    }

    @JsonClass(generateAdapter = false)
    enum class PermissionAction {
        @Json(name = "APROVE")
        Approve,

        @Json(name = "REJECT")
        Reject,
    }
}
