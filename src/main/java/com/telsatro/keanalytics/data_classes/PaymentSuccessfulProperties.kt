/*
 * Records a successful payment's total price and order id, both optional integers.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class PaymentSuccessfulProperties(
    @Json(name = "total_payment_price") val totalPaymentPrice: Int? = null,
    @Json(name = "order_id") val orderId: Int? = null
)
