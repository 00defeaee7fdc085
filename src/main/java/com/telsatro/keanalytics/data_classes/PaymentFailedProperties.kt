/*
 * Reports a failed payment with an optional order id and separate billing and client error
 * messages.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class PaymentFailedProperties(
    @Json(name = "order_id") val orderId: Int? = null,
    @Json(name = "billing_error_message") val billingErrorMessage: String? = null,
    @Json(name = "client_error_message") val clientErrorMessage: String? = null
)
