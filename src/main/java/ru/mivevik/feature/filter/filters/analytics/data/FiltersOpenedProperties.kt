/*
 * Analytics payload for opening filters in which only pageType is required; the other four
 * properties default to null when their keys are absent.
 */
package ru.mivevik.feature.filter.filters.analytics.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class FiltersOpenedProperties (
    @Json(name = "page_type") public val pageType: String,
    @Json(name = "query") public val query: String? = null,
    @Json(name = "category_id") public val categoryId: Long? = null,
    @Json(name = "offer_id") public val offerId: Long? = null,
    @Json(name = "shop_id") public val shopId: Long? = null
)
