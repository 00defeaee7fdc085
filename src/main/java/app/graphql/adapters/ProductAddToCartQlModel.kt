/*
 * Holds one product's id, rating, favorite flag, feedback and order counts, minimum sell and full
 * prices, and per-SKU available amounts.
 */
package app.graphql.adapters

data class ProductAddToCartQlModel(
    val product: Product
) {

    data class Product(
        val id: Int,
        val rating: Double,
        val favorite: Boolean,
        val feedbackQuantity: Int,
        val ordersQuantity: Int,
        val minSellPrice: Int,
        val minFullPrice: Int,
        val skuList: List<SkuList>
    )

    data class SkuList(

        val availableAmount: Int
    )
}
