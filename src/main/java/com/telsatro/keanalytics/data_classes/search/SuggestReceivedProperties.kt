/*
 * Pairs a possibly null query with a required results count.
 */
package com.telsatro.keanalytics.data_classes.search

import com.squareup.moshi.Json

class SuggestReceivedProperties(
    @Json(name = "query")
    val query: String?,
    @Json(name = "results_count")
    val resultsCount: Int,
)
