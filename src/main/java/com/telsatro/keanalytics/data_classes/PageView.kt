/*
 * Holds the fields of a single page view event, which Moshi writes under the snake_case keys named
 * in each Json annotation. Only pageType and viewId default to empty strings, and all other fields
 * default to null.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class PageView(
    @Json(name = "page_type") val pageType: String = "",
    @Json(name = "page_id") val pageId: Long? = null,
    @Json(name = "view_id") val viewId: String = "",
    @Json(name = "previous_view_id") val previousViewId: String? = null,
    @Json(name = "referrer_url") val referrerUrl: String? = null,
    @Json(name = "deeplink") val deeplink: String? = null,
    @Json(name = "utm_source") val utmSource: String? = null,
    @Json(name = "utm_medium") val utmMedium: String? = null,
    @Json(name = "screen_resolution") val screenResolution: String? = null,
    @Json(name = "utm_campaign") val utmCampaign: String? = null,
    @Json(name = "utm_term") val utmTerm: String? = null,
    @Json(name = "utm_content") val utmContent: String? = null

    )
