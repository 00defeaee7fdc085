/*
 * Describes a limit reply: a web view address, the user's status, an optional limit status, and
 * named limits.
 */
package uz.uzum.feature.installment.promo.popup.data.model

import installment.model.LimitStatus
import installment.model.UserStatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CydatoLimitResponse(
    @Json(name = "webviewUrl") val webViewUrl: String,
    @Json(name = "userStatus") val userStatus: UserStatus,
    @Json(name = "limitStatus") val limitStatus: LimitStatus?,
    @Json(name = "availableLimits") val availableLimits: Map<String, CydatoAvailableLimits>,
) {
    /**
     * Each map value carries its limit status as a raw string, not as the LimitStatus type.
     */
    @JsonClass(generateAdapter = true)
    data class CydatoAvailableLimits(
        @Json(name = "limitStatus") val limitStatus: String,
    )
}
