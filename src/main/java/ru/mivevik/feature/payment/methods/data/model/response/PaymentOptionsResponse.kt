/*
 * Wraps the list of payment options, which is required under the key "options", together with
 * optional promotions.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentOptionsResponse(
    @Json(name = "options")
    val paymentMethods: List<PaymentMethodResponse>,
    @Json(name = "promotions")
    val promotions: List<Promotion>?,
)
