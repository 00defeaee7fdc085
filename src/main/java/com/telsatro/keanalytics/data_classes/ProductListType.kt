/*
 * Lists the product list types sent to analytics, each carrying its own name as value, and maps
 * ProductListTypeV2 onto them.
 */
package com.telsatro.keanalytics.data_classes

import tr0.ProductListTypeV2

/**
 * Each value string equals the constant's name.
 */
enum class ProductListType(val value: String) {
    COLLECTION("COLLECTION"),
    CATEGORY("CATEGORY"),
    SEARCH_RESULTS("SEARCH_RESULTS"),
    FAVORITES("FAVORITES"),
    CART("CART"),
    CART_UPSALE("CART_UPSALE"),
    RECS("RECS"),
    SHOP("SHOP"),
    VIEWED_PRODUCTS("VIEWED_PRODUCTS"),
    SELLERS_PROMO("SELLERS_PROMO");

    companion object {
        // Types without a direct counterpart fall back to CATEGORY
        fun toV1(type: ProductListTypeV2): ProductListType = when (type) {
            // Only these three V2 types keep their own kind in this enum.
            ProductListTypeV2.SEARCH_RESULTS -> SEARCH_RESULTS
            ProductListTypeV2.SHOP -> SHOP
            ProductListTypeV2.COLLECTION -> COLLECTION
            else -> CATEGORY
        }
    }
}
