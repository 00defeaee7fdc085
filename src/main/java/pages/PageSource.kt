package pages

/**
 * The kind of page a product list comes from; PageType.getPageType maps it to the analytics page.
 */
enum class PageSource {
    SEARCH_RESULTS,
    SHOP,
    COLLECTION,
}
