/*
 * Immutable model of one cart line with SKU, quantity, prices, stock, photo and flags;
 * charityCommission and badges default to null and isOversize to false, so callers may omit them.
 */
package app.cart.model2

data class CartItem(
    val skuId: Int,
    val id: Int,
    val amount: Int,
    val characteristicsList: List<Characteristic>,
    val title: String,
    val fullPrice: Double,
    val purchasePrice: Double,
    val amountAvailable: Int,
    val photoLink: String,
    val isEco: Boolean,
    val charityCommission: Int?=null,
    val badges: List<Badge>? = null,
    val isOversize: Boolean = false,
) {
    data class Badge(
        val id: Int,
        val text: String,
        val description: String?,
        val link: String?,
        val textColor: String,
        val backgroundColor: String,
    )

    data class Characteristic(
        val title: String,
        val value: String,
    )
}
