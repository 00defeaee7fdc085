/*
 * Request body holding one required, non-null paymentId, serialized under the key "paymentId".
 */
package ru.mivevik.feature.payment.methods.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckCydatoPaymentRequestBody(
    @Json(name = "paymentId")
    val paymentId: Long
)
