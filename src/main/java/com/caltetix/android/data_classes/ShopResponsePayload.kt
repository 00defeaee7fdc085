/*
 * Holds the shop data found under ShopResponse's "payload" key, where Moshi decodes each nested
 * object or list with its own adapter, such as ShopInfoJsonAdapter for "info".
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.api.model.ItemCardSmall

/**
 * The generated adapter gives no defaults, so every property except banner must be present and
 * non-null in the JSON, or decoding fails for the whole ShopResponse.
 */
@JsonClass(generateAdapter = true)
data class ShopResponsePayload(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "link") val link: String,
    @Json(name = "banner") val banner: String?,
    @Json(name = "description") val description: String,
    @Json(name = "registrationDate") val registrationDate: Long,
    @Json(name = "rating") val rating: Double,
    @Json(name = "reviews") val reviews: Int,
    @Json(name = "orders") val orders: Int,
    @Json(name = "official") val official: Boolean,
    @Json(name = "contacts") val contacts: List<ContactsDTO>,
    @Json(name = "products") val products: List<ItemCardSmall>,
    @Json(name = "sellerAccountId") val sellerAccountId: Long,
    @Json(name = "info") val info: ShopInfo,
    @Json(name = "hasCharityProducts") val hasCharityProducts: Boolean
)
