/*
 * Wraps the single state value of a payment-status reply; the nested enum maps the JSON strings
 * ACTIVE and NOT_ACTIVE to Active and NotActive.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CydatoPaymentStatusResponse(
   @Json(name ="state")
    val state: CydatoPaymentState) {
    @JsonClass(generateAdapter = false)
    enum class CydatoPaymentState {
        @Json(name = "ACTIVE")
        Active,
        @Json(name = "NOT_ACTIVE")
        NotActive
    }
}
