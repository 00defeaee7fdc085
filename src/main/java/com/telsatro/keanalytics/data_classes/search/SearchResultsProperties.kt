/*
 * Holds the properties of a search results event, with each field mapped by Moshi to the
 * snake_case JSON key in its annotation.
 */
package com.telsatro.keanalytics.data_classes.search

import com.squareup.moshi.Json

/**
 * pageType has no default, so every caller must pass it; isCategoryFullMatched is the only
 * non-null field and defaults to 0.
 */
class SearchResultsProperties(
    @Json(name = "results_count")
    val resultsCount: Int? = null,
    @Json(name = "query")
    val query: String? = null,
    @Json(name = "rid")
    val rid: String? = null,
    @Json(name = "category_id")
    val categoryId: Long? = null,
    @Json(name = "is_category_full_matched")
    val isCategoryFullMatched: Int = 0,
    @Json(name = "is_corrected")
    val isCorrected: Int? = null,
    @Json(name = "initial_query")
    val initialQuery: String? = null,
    @Json(name = "page_type")
    val pageType: String?,
)
