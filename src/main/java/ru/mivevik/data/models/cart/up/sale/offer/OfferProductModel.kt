/*
 * Describes one offered product: SKU and product ids, title and image URL, sell and full prices as
 * doubles, available amount, rating and order count. Every field is non-null and required.
 */
package ru.mivevik.data.models.cart.up.sale.offer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferProductModel(
		@Json(name = "skuId") val skuId: Int,
		@Json(name = "productId") val productId: Long,
		@Json(name = "title") val title: String,
		@Json(name = "imageUrl") val imageUrl: String,
		@Json(name = "sellPrice") val sellPrice: Double,
		@Json(name = "fullPrice") val fullPrice: Double,
		@Json(name = "availableAmount") val availableAmount: Long,
		@Json(name = "rating") val rating: Double,
		@Json(name = "ordersQuantity") val ordersQuantity: Int
)
