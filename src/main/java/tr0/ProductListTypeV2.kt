package tr0

/**
 * The kind of a product list (search results, a shop's, a collection's, a category's);
 * ProductListType.toV1 maps it to the analytics list type, PageType.getPageType to the page.
 */
enum class ProductListTypeV2 {
    SEARCH_RESULTS,
    SHOP,
    COLLECTION,
    CATEGORY,
}
