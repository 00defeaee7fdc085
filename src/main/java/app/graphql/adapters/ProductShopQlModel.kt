/*
 * Holds a product with its photos, SKU prices and shop as nested data classes. shop, its avatar
 * and its seller are nullable, so each level may be absent independently. AvatarAdapter builds the
 * Avatar type.
 */
package app.graphql.adapters

data class ProductShopQlModel(
    val product: Product
) {
    data class Product(
        val title: String,
        val rating: Double,
        val feedbackQuantity: Int,
        val ordersQuantity: Int,
        val favorite: Boolean,
        val photos: List<Photo>,
        val skuList: List<SkuList>,
        val shop: Shop?
    )

    data class Photo(
        val link: Link
    )

    /**
     * Both low and high are required here, unlike Avatar, which carries only high.
     */
    data class Link(
        val low: String,
        val high: String
    )

    data class SkuList(
        val sellPrice: Int,
        val fullPrice: Int
    )

    data class Shop(
        val id: Int,
        val url: String,
        val avatar: Avatar?,
        val title: String,
        val rating: Double,
        val feedbackQuantity: Int,
        val seller: Seller?
    )

    data class Avatar(
        val high: String
    )

    data class Seller(
        val accountId: Int
    )
}
