/*
 * Holds a checkout reply in which url is required, while status and paymentId may be null.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.PaymentStatus

@JsonClass(generateAdapter = true)
class PaymentCheckoutResponse(

    @Json(name = "status")
    val status: PaymentStatus?,

    @Json(name = "paymentId")
    val paymentId: String?,

    @Json(name = "url")
    val url: String
)
