/*
 * Ties an sku id to its characteristic values and its Product.
 */
package product.model

data class Sku(
    val id: Int,
    val characteristics: List<CharacteristicValue>,
    val product: Product
)
