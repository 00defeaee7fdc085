/*
 * Carries a payment id and url, both required, and an optional status, decoded from JSON by Moshi.
 */
package ru.mivevik.feature.payment.methods.data.model.response.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.PaymentStatus

@JsonClass(generateAdapter = true)
class PaymentUzCardResponse(
    @Json(name = "paymentId") val paymentId: String,
    @Json(name = "status") val status: PaymentStatus?,
    @Json(name = "url") val url: String,
)
