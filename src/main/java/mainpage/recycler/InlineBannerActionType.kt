package mainpage.recycler

/**
 * What an inline banner's tap opens: a product, a category, a shop or a page by its slug link.
 */
enum class InlineBannerActionType {
    PRODUCT,
    CATEGORY,
    SHOP,
    SLUG,
}
