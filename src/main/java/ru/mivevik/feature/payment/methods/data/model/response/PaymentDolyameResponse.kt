package ru.mivevik.feature.payment.methods.data.model.response

import nn.Json
import nn.JsonClass

/**
 * Both fields are non-null and have no defaults.
 */
@JsonClass(generateAdapter = true)
class PaymentDolyameResponse (
   @Json(name ="paymentId")
    val paymentId: String,
   @Json(name ="url")
    val url: String
)
