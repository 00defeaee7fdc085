package product.related

/**
 * The related links of a product page: the product's category and the links shown under it.
 */
data class ProductRelatedData(
    val categoryId: Int?,
    val items: List<Item>,
) {
    data class Item(
        val title: String,
        val subtitle: String?,
        val link: String,
    )
}
