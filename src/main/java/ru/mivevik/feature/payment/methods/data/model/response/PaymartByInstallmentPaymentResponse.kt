/*
 * Holds an installment payment reply; it is a plain class, so equality is by reference, and only
 * url may be null.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymartByInstallmentPaymentResponse(
    @Json(name ="paymentId")
    val paymentId: String,
    @Json(name = "url")
    val url: String?,
    @Json(name = "amount")
    val amount: Int
)
