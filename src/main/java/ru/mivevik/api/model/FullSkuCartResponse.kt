/*
 * Describes one cart line item as received in CartResponse.payload: identifiers, quantity, prices,
 * seller, photo, characteristics and flags.
 */
package ru.mivevik.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.api.model.seller.Seller

/**
 * Only charityCommission and badges are declared nullable; every other property is non-null, and
 * the JSON key oversized fills the isOversize property.
 */
@JsonClass(generateAdapter = true)
data class FullSkuCartResponse(
    @Json(name = "skuId") val skuId: Int,
    @Json(name = "id") val id: Int,
    @Json(name = "amount") val amount: Int,
    @Json(name = "title") val title: String,
    @Json(name = "seller") val seller: Seller,
    @Json(name = "fullPrice") val fullPrice: Double,
    @Json(name = "purchasePrice") val purchasePrice: Double,
    @Json(name = "amountAvailable") val amountAvailable: Int,
    @Json(name = "photo") val photo: ProductPhoto,
    @Json(name = "characteristicsList") val characteristicsList: List<SeltaToValues>,
    @Json(name = "isEco") val isEco: Boolean,
    @Json(name = "hasVerticalPhoto") val hasVerticalPhoto: Boolean,
    @Json(name = "charityCommission") val charityCommission: Int?,
    @Json(name = "badges") val badges: List<Badge>?,
    @Json(name = "oversized") val isOversize: Boolean
)
