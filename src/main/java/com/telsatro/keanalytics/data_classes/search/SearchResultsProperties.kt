package com.telsatro.keanalytics.data_classes.search

import nn.p_2

/**
 * pageType has no default, so every caller must pass it, even as null; isCategoryFullMatched is
 * never null.
 */
class SearchResultsProperties(
    @p_2(name = "results_count")
    val resultsCount: Int? = null,
    @p_2(name = "query")
    val query: String? = null,
    @p_2(name = "rid")
    val rid: String? = null,
    @p_2(name = "category_id")
    val categoryId: Long? = null,
    @p_2(name = "is_category_full_matched")
    val isCategoryFullMatched: Int = 0,
    @p_2(name = "is_corrected")
    val isCorrected: Int? = null,
    @p_2(name = "initial_query")
    val initialQuery: String? = null,
    @p_2(name = "page_type")
    val pageType: String?,
)
