/*
 * Plain immutable data holders for the product reviews result, nested inside
 * ProductReviewsQlModel. The nullable properties are the ones the adapters read with nullable(),
 * and all others are force-unwrapped when parsed.
 */
package graphql.adapter

data class ProductReviewsQlModel(
    val product: Product,
    val feedbacks: List<Feedback>?,
) {
    data class Product(
        val feedbackQuantity: Int,
    )

    data class Feedback(
        val id: Int,
        val anonymous: Boolean,
        val customerName: String,
        val dateCreated: Long,
        val datePublished: Long?,
        val rating: Int,
        val content: String?,
        val photos: List<Photo>?,
        val reply: List<Reply>?,
        val sku: Sku,
    )

    data class Photo(
        val link: Link,
    )

    data class Link(
        val low: String,
        val high: String,
    )

    data class Reply(
        val shop: Shop?,
    )

    data class Shop(
        val id: Int,
    )

    data class Sku(
        val id: Int,
    )
}
