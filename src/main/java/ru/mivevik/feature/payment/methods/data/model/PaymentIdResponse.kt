/*
 * Response model with an optional paymentId and an optional link read from the JSON key "url".
 */
package ru.mivevik.feature.payment.methods.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentIdResponse(
    @Json(name = "paymentId")
    val paymentId: Long?,
    @Json(name = "url")
    val orderLink: String?
)
