/*
 * Immutable data holders for a priced cart: full and total prices, selected and deselected lines
 * with their applied discounts, discount summaries, an order-level record of bundles and volume
 * discount ids, and a failed flag.
 */
package app.cart.model2

data class CalculatedCart(
    val cartFullPrice: Double,
    val cartTotalPrice: Double,
    val deselectedCartItems: List<Items>,
    val selectedCartItems: List<Items>,
    val discountAmount: Double,
    val discountDescriptions: List<DiscountDescriptions>,
    val orderDiscountDto: OrderDiscountDto,
    val failed: Boolean
) {
    data class Items(
        val skuId: Long,
        val amount: Int,
        val appliedDiscounts: List<Discount>,
        val itemFullPrice: Double,
        val itemSellPrice: Double,
        val totalFullPrice: Double,
        val totalSellPrice: Double,
    ){
        data class Discount(
            val appliedDiscount: String,
            val discountAmount: Double,
            val discountText: String
        )
    }

    data class DiscountDescriptions(
        val discountAmount: Double,
        val discountDescription: String
    )

    data class OrderDiscountDto(
        val bundles: List<Bundles>,
        val volumeDiscountsIds: List<Int>
    ) {
        data class Bundles(
            val id: Long,
            val amount: Int,
            val items: List<Items>
        ) {
            /**
             * Inside Bundles the name Items resolves to this nested type, so Bundles.items holds
             * bundle entries with purchase prices, not CalculatedCart.Items lines.
             */
            data class Items(
                val bundleItemId: Long,
                val purchasePrice: Double
            )
        }
    }
}
