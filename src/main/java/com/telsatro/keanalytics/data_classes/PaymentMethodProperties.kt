/*
 * Carries the properties of a payment method widget. It is a plain class, not a data class, so it
 * has no generated equals or copy.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

class PaymentMethodProperties(
    @Json(name = "widget_name") val widgetName: String?,
    @Json(name = "page_type") val pageType : String,
    @Json(name = "postpaid_banned") val postpaidBanned : Boolean? = null

)
