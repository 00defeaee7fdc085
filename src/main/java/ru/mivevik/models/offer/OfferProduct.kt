/*
 * Moshi-mapped product record. Ids, prices, rating, counts and the two flags are non-null and must
 * be present in JSON. Title, images, favorite flag, charity value, badges and category may be
 * absent or null. The nullability of each parameter decides whether its adapter rejects a missing
 * or null key.
 */
package ru.mivevik.models.offer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.api.model.Badge

@JsonClass(generateAdapter = true)
class OfferProduct(
        @Json(name = "productId") val productId: Long,
        @Json(name = "title") val title: String?,
        @Json(name = "sellPrice") val sellPrice: Double,
        @Json(name = "fullPrice") val fullPrice: Double,
        @Json(name = "compressedImage") val compressedImage: String?,
        @Json(name = "image") val image: String?,
        @Json(name = "rating") val rating: Double,
        @Json(name = "ordersQuantity") val ordersQuantity: Int,
        @Json(name = "isFavorite") val isFavorite: Boolean?,
        @Json(name = "hasVerticalPhoto") val hasVerticalPhoto: Boolean,
        @Json(name = "charityCommission") val charityCommission: Int?,
        @Json(name = "isAdultCategory") val isAdultCategory: Boolean,
        @Json(name = "badges") val badges: List<Badge>?,
        @Json(name = "categoryId") val categoryId: Long?,
        @Json(name = "reviewsQuantity") val reviewsQuantity: Int,
)
