/*
 * Describes a bought order line: id, sku, Long purchase time, image and nullable status.
 */
package product.model

data class OrderItemWithoutReview(
    val id: Int,
    val sku: Sku,
    val dateBought: Long,
    val image: Photo,
    val status: String?
)
