/*
 * Request body pairing a string installmentPlanId with a long orderId, both required and
 * serialized under matching keys.
 */
package ru.mivevik.feature.payment.methods.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmCydatoRequestBody(
    @Json(name = "installmentPlanId")
    val installmentPlanId: String,
    @Json(name = "orderId")
    val orderId: Long
)
