/*
 * Holds data read by ProductDescriptionQueryAdapter: one required product, in which only
 * shortDescription is optional.
 */
package app.graphql.adapters

data class ProductDescriptionQlModel(
    val product: Product
) {
    data class Product(
        val attributes: List<String>,
        val description: String,
        val shortDescription: String?
    )
}
