package ru.mivevik.feature.payment.methods.data.model.response

import nn.Json
import nn.JsonClass

/**
 * Not a data class, so instances compare by identity.
 */
@JsonClass(generateAdapter = true)
class PaymartByInstallmentPaymentResponse(
    @Json(name ="paymentId")
    val paymentId: String,
    @Json(name = "url")
    val url: String?,
    @Json(name = "amount")
    val amount: Int
)
