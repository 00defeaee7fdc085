/*
 * Holds the confirmation reply read from JSON: url, amount and paymentId must be present and
 * non-null, while errorText and status may be null.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CydatoConfirmationResponse(
    @Json(name = "url")
    val url: String,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "errorText")
    val errorText: String?,
    @Json(name = "paymentId")
    val paymentId: String,
    @Json(name = "status")
    val status: String?,
)
