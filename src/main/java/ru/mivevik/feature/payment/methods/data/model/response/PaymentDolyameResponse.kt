/*
 * Holds a Dolyame payment reply in which both paymentId and url are required non-null strings.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentDolyameResponse (
   @Json(name ="paymentId")
    val paymentId: String,
   @Json(name ="url")
    val url: String
)
