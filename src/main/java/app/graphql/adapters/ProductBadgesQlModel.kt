package app.graphql.adapters

/**
 * The product page's badges fragment (ProductBadgesQlModel): the product's badges with their
 * colours as raw strings.
 */
data class ProductBadgesQlModel(
    val product: Product,
) {
    data class Product(
        val badges: List<Badge>,
    )

    data class Badge(
        val id: Int,
        val text: String,
        val textColor: String,
        val backgroundColor: String,
    )
}
