/*
 * Models the limit response: available limits keyed by string, two webview URLs, a user status and
 * an overall limit status, where only availableLimits and cydatoCabinetUrl may be null.
 */
package uz.uzum.feature.installment.limit.webpage.di.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import installment.model.UserStatus as AccessStatus

/**
 * If availableLimits is null or empty, hasAvailableLimit is false; a single RECEIVED value among
 * any others makes it true.
 */
@JsonClass(generateAdapter = true)
data class CydatoLimitResponse(
    @Json(name = "availableLimits")
    val availableLimits: Map<String, CydatoAvailableLimitStatusResponse>?,
    @Json(name = "webviewUrl")
    val cydatoUrl: String,
    @Json(name = "webviewCabinetMarketUrl")
    val cydatoCabinetUrl: String?,
    @Json(name = "userStatus")
    val userStatus: AccessStatus,
    @Json(name = "limitStatus")
    val limitStatus: String,
) {
    /** One of the account's available limits has been received. */
    val hasAvailableLimit: Boolean
        get() = availableLimits.orEmpty().values.any { it.limitStatus == "RECEIVED" }
}
