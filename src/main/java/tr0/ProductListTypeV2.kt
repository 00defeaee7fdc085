package tr0

/**
 * The newer product-list kind; ProductListType.toV1 maps it to the analytics list type.
 */
enum class ProductListTypeV2 {
    SEARCH_RESULTS,
    SHOP,
    COLLECTION,
}
