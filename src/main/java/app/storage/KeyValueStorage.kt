package app.storage

/**
 * The home page's product analytics (the impression tracker's `storage`): clicks on and impressions of the product
 * cards of its blocks. The analytics the tree holds has no product-click event, so what the app registers records
 * nothing.
 */
interface KeyValueStorage {
    fun trackProductClick(
        productsSource: String,
        entity: Int,
        product: Int,
        position: Int,
        eventType: String? = null,
        screen: String? = null,
        block: String? = null,
    ) {}

    fun trackProduct(
        productsSource: String,
        productId: Long,
        entity: Long,
        position: Int,
        sellPrice: Double,
        fullPrice: Double,
        isFavorite: Boolean,
        isBlurred: Boolean,
        badges: List<Int>?,
        rating: Double,
        feedbackQuantity: Int?,
        query: String?,
        rid: String?,
        tab: String?,
        eventType: String,
        screen: String,
        block: String,
    ) {}
}
