package com.telsatro.keanalytics.data_classes.search

import nn.p_2

/**
 * Every field defaults to null; only shopId, categoryId and productId are readable from outside.
 */
class SuggestEventProperties(
    @p_2(name = "position")
    private val position: Int? = null,
    @p_2(name = "suggest_type")
    private val suggestType: SuggestType? = null,
    @p_2(name = "shop_id")
    val shopId: Long? = null,
    @p_2(name = "category_id")
    val categoryId: Int? = null,
    @p_2(name = "product_id")
    val productId: Int? = null,
    @p_2(name = "suggested_query")
    private val suggestedQuery: String? = null,
    @p_2(name = "query")
    private val searchQuery: String? = null,
    @p_2(name = "rid")
    private val rid: String? = null,
)
