/*
 * Holds a product and its comments, where each comment has a required type string and a required
 * value string.
 */
package app.graphql.adapters

data class ProductDescriptionSpecificQlModel(
    val product: Product,
) {
    data class Product(
        val comments: List<Comment>,
    )

    data class Comment(
        val type: String,
        val value: String,
    )
}
