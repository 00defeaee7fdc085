/*
 * Payment widget properties: pageType is required, while widgetName and installmentId may be null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

class CydatoPaymentMethodProperties(
    @Json(name = "widget_name")
    val widgetName: String?,
    @Json(name = "page_type")
    val pageType: String,
    @Json(name = "paymart_contract_installment_plan_id")
    val installmentId: String?
)
