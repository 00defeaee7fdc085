/*
 * Request body carrying an order id plus failure and success URLs. Both URLs fall back to fixed
 * defaults when not supplied.
 */
package ru.mivevik.feature.payment.methods.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderIdRequest(
    @Json(name = "failureUrl")
    val failureUrl: String = "https://shop.example/failure",
    @Json(name = "orderId")
    val orderId: Long,
    @Json(name = "successUrl")
    val successUrl: String = "https://shop.example/success"
)
