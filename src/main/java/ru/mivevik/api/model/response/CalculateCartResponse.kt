/*
 * Models the cart-calculation response: overall prices and discount, per-item results split into
 * selected and deselected lists, discount descriptions, a failed flag and an order-level discount
 * structure of bundles and volume discount ids. Every property is non-null and has no default. A
 * Moshi-generated adapter therefore rejects the response if any of its keys, or a key of its
 * nested objects, is missing or null.
 */
package ru.mivevik.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateCartResponse(
    @Json(name = "cartFullPrice")
    val cartFullPrice: Double,
    @Json(name = "cartTotalPrice")
    val cartTotalPrice: Double,
    @Json(name = "deselectedCartItems")
    val deselectedCartItems: List<Items>,
    @Json(name = "selectedCartItems")
    val selectedCartItems: List<Items>,
    @Json(name = "discountAmount")
    val discountAmount: Double,
    @Json(name = "discountDescriptions")
    val discountDescriptions: List<DiscountDescriptions>,
    @Json(name = "failed")
    val failed: Boolean,
    @Json(name = "orderDiscountDto")
    val orderDiscountDto: OrderDiscountDto
) {
    /**
     * One per-SKU line of the result; skuId is a Long here, while the request sends it as an Int.
     */
    @JsonClass(generateAdapter = true)
    data class Items(
        @Json(name = "amount")
        val amount: Int,
        @Json(name = "appliedDiscounts")
        val appliedDiscounts: List<Discount>,
        @Json(name = "itemFullPrice")
        val itemFullPrice: Double,
        @Json(name = "itemSellPrice")
        val itemSellPrice: Double,
        @Json(name = "skuId")
        val skuId: Long,
        @Json(name = "totalFullPrice")
        val totalFullPrice: Double,
        @Json(name = "totalSellPrice")
        val totalSellPrice: Double
    ) {
        /**
         * One discount applied to a line, carrying its amount and its text.
         */
        @JsonClass(generateAdapter = true)
        data class Discount(
            @Json(name = "appliedDiscount")
            val appliedDiscount: String,
            @Json(name = "discountAmount")
            val discountAmount: Double,
            @Json(name = "discountText")
            val discountText: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class OrderDiscountDto(
        @Json(name = "bundles")
        val bundles: List<Bundles>,
        @Json(name = "volumeDiscountsIds")
        val volumeDiscountsIds: List<Int>
    ) {
        /**
         * Inside Bundles the name Items resolves to Bundles.Items below, not to the outer response
         * Items, so bundle entries hold only bundleItemId and purchasePrice.
         */
        @JsonClass(generateAdapter = true)
        data class Bundles(
            @Json(name = "amount")
            val amount: Int,
            @Json(name = "id")
            val id: Long,
            @Json(name = "items")
            val items: List<Items>
        ) {
            @JsonClass(generateAdapter = true)
            data class Items(
                @Json(name = "bundleItemId")
                val bundleItemId: Long,
                @Json(name = "purchasePrice")
                val purchasePrice: Double
            )
        }
    }

    /**
     * Pairs a cart-level discount amount with its description text.
     */
    @JsonClass(generateAdapter = true)
    data class DiscountDescriptions(
        @Json(name = "discountAmount")
        val discountAmount: Double,
        @Json(name = "discountDescription")
        val discountDescription: String
    )
}
