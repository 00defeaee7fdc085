/*
 * Holds a product's prices, rating, counts and optional SKU, photo, title and characteristics.
 * Fields with defaults may be left out when it is built.
 */
package product.cart

data class ProductAddToCartData(
    val id: Int,
    val sellPrice: Int,
    val fullPrice: Int?,
    val rating: Double,
    val isFavorite: Boolean,
    val reviewsAmount: Int,
    val ordersAmount: Int,
    val totalAvailableAmount: Int,
    val skuId: Int? = null,
    val availableAmount: Int = 0,
    val photo: String? = null,
    val productTitle: String? = null,
    val characteristics: List<String>? = null
)
