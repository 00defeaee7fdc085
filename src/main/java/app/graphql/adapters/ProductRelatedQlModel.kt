/*
 * Holds a product with an optional category, plus an optional list of related entries, each of
 * which may be null.
 */
package app.graphql.adapters

data class ProductRelatedQlModel(
    val product: Product,
    val related: List<Related?>?
) {
    data class Product(
        val category: Category?,
    )

    data class Category(
        val id: Int,
    )

    data class Related(
        val title: String,
        val subtitle: String,
        val link: String
    )
}
