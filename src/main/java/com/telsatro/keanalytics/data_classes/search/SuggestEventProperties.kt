/*
 * Carries the properties of a search-suggestion event, with Moshi mapping each field to its
 * annotated key and every field defaulting to null.
 */
package com.telsatro.keanalytics.data_classes.search

import com.squareup.moshi.Json

/**
 * Only shopId, categoryId and productId are public, and searchQuery is written under the key
 * query.
 */
class SuggestEventProperties(
    @Json(name = "position")
    private val position: Int? = null,
    @Json(name = "suggest_type")
    private val suggestType: SuggestType? = null,
    @Json(name = "shop_id")
    val shopId: Long? = null,
    @Json(name = "category_id")
    val categoryId: Int? = null,
    @Json(name = "product_id")
    val productId: Int? = null,
    @Json(name = "suggested_query")
    private val suggestedQuery: String? = null,
    @Json(name = "query")
    private val searchQuery: String? = null,
    @Json(name = "rid")
    private val rid: String? = null,
)
