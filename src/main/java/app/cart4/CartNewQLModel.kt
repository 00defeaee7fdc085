/*
 * Holds the typed shape of a cart entry: a quantity and a sku. The sku nests photos,
 * characteristic values with their option lists, and product details including badges and an
 * optional shop. The adapters in this package build and serialize these immutable values.
 */
package app.cart4

data class CartNewQLModel(
    val amount: Int,
    val sku: Sku,
) {
    data class Sku(
        val id: Int,
        val availableAmount: Int,
        val characteristicValues: List<CharacteristicValue>,
        val fullPrice: Int,
        val photos: List<Photo>,
        val product: Product,
        val sellPrice: Int
    )

    data class Photo(
        val original: Original,
        val key: String
    )

    data class Original(
        val low: String
    )

    /**
     * shop and shortDescription are the only nullable properties here, and ProductAdapter passes
     * them through without a null check.
     */
    data class Product(
        val favorite: Boolean,
        val id: Int,
        val shop: Shop?,
        val shortDescription: String?,
        val title: String,
        val rating: Double,
        val badges: List<Badge>
    )

    data class Badge(
        val textColor: String,
        val text: String,
        val backgroundColor: String
    )

    data class Shop(
        val official: Boolean,
        val title: String
    )

    data class CharacteristicValue(
        val characteristic: Characteristic,
        val title: String
    )

    data class Characteristic(
        val title: String,
        val values: List<Value>
    )

    data class Value(
        val title: String
    )
}
