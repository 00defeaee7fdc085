package app.products.params

/**
 * What a product list is keyed by when a products gateway is asked for: the owner's id (the chat's,
 * for the chat's products) and the search query, null for none.
 */
data class ProductsKey(
    val id: Long,
    val query: String?,
)
