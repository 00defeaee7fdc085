/*
 * Holds the product header result as nested immutable data classes. Only video and
 * productPhotos360 may be null, and every other property here is non-null. Link and Link1 have the
 * same single high field but are distinct types.
 */
package app.graphql.adapters

data class ProductHeaderQlModel(
    val product: Product,
) {
    data class Product(
        val title: String,
        val favorite: Boolean,
        val video: Video?,
        val productPhotos: List<ProductPhoto>,
        val productPhotos360: List<ProductPhotos360>?,
        val rating: Double,
        val feedbackQuantity: Int,
        val ordersQuantity: Int
    )

    data class Video(
        val url: String
    )

    data class ProductPhoto(
        val link: Link,
    )

    data class Link(
        val high: String
    )

    data class ProductPhotos360(
        val link: Link1
    )

    /**
     * This is the type HighLinkAdapter builds, so it cannot be swapped with Link without changing
     * that adapter.
     */
    data class Link1(
        val high: String
    )
}
