/*
 * Immutable record of a shop's ids, nullable url and avatar, name, rating, review count and
 * product info.
 */
package product.shop

import app.auth.bridge.ChatWithSellerProductInfo

data class ProductShopData(
    val id: Int,
    val sellerId: Int,
    val url: String?,
    val avatar: String?,
    val name: String,
    val rating: Double,
    val reviewsAmount: Int,
    val productInfo: ChatWithSellerProductInfo
)
