/*
 * Cart button analytics properties: the product id and widget name are required, and the page type
 * may be null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

class CartButtonProperties(
    @Json(name = "product_id")
    val productId: Long,
    @Json(name = "widget_name")
    val widgetName: String,
    @Json(name = "page_type")
    val pageType: String?
)
