/*
 * Describes one payment option as carried in JSON, with title the only property that cannot be
 * null.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import paymentstatus.PaymentState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import data.payment.PaymentMethod

@JsonClass(generateAdapter = true)
class PaymentMethodResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "blockDescription")
    val blockDescription: String?,
    @Json(name = "detailsLink")
    val detailsLink: String?,
    @Json(name = "checkMarks")
    val checkmarks: List<String>?,
    @Json(name = "state")
    val state: PaymentState?,
    @Json(name = "stateDetails")
    val stateDetails: StateDetails?,
    @Json(name = "value")
    val paymentType: PaymentMethod?,
    @Json(name = "params")
    val params: PaymentParams?,
    @Json(name = "motivations")
    val motivations: List<Motivation>?,
    @Json(name = "predictionMatchOrderId")
    val predictionMatchOrderId: String?,
)
