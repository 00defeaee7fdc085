/*
 * Wraps one limit's status string, read by Moshi from the limitStatus key.
 */
package uz.uzum.feature.installment.limit.webpage.di.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CydatoAvailableLimitStatusResponse(
    @Json(name = "limitStatus")
    val limitStatus: String,
)
