package com.telsatro.keanalytics.data_classes.search

import nn.p_2

/**
 * resultsCount is required and never null; query may be null.
 */
class SuggestReceivedProperties(
    @p_2(name = "query")
    val query: String?,
    @p_2(name = "results_count")
    val resultsCount: Int,
)
