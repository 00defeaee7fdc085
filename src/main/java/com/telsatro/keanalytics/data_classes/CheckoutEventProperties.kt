/*
 * Carries checkout event properties for Moshi; pageType is required, widgetName must be passed but
 * may be null, and postpaidBanned defaults to null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

class CheckoutEventProperties(
    @Json(name = "page_type")
    val pageType: String,

    @Json(name = "widget_name")
    val widgetName: String?,

    @Json(name = "postpaid_banned")
    val postpaidBanned: Boolean? = null,


)
