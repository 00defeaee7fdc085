/*
 * Wrapper around a list of ProductId values; the JSON key is the property name, "productIdSet".
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductIdSet(
    val productIdSet: List<ProductId>,
)
