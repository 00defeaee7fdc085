/*
 * Analytics payload for applied filters in which every property is nullable, so Moshi accepts any
 * subset of keys. Map keys are Long, which Moshi's map adapter carries as JSON object names.
 */
package ru.mivevik.feature.filter.filters.analytics.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class FiltersAppliedProperties(
    @Json(name = "category_id") public val categoryId: Long?,
    @Json(name = "offer_id")public val offerId: Long?,
    @Json(name = "shop_id")public val shopId: Long?,
    @Json(name = "query")public val query: String?,

    @Json(name = "selection_filters") public val selectionFilters: Map<Long, List<Long>>?,
    @Json(name = "category_filters") public val categoryFilters: Long?,
    @Json(name = "range_filters") public val rangeFilters: Map<Long, List<Double>>?,
    @Json(name = "sort") public val sort: String?
)
