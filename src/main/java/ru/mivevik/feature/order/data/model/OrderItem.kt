/*
 * Describes one purchased order line as Moshi reads it from JSON, and it is made Parcelable so it
 * can travel between Android components. Only skuId, amount, purchasePrice and characteristics are
 * non-null. A JSON object must therefore supply those keys, while every other property may be
 * absent or null.
 */
package ru.mivevik.feature.order.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.api.model.ProductPhoto

/**
 * The Parcel code comes from kotlinx.parcelize. The JSON key "skuCharacteristics" maps to the
 * property characteristics.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderItem(
    @Json(name = "orderItemId") val orderItemId: Long?,
    @Json(name = "skuId") val skuId: Int,
    @Json(name = "amount") val amount: Int,
    @Json(name = "purchasePrice") val purchasePrice: Double,
    @Json(name = "amountAvailable") val amountAvailable: Int?,
    @Json(name = "status") val status: String?,
    @Json(name = "photo") val photo: ProductPhoto?,
    @Json(name = "title") val title: String?,
    @Json(name = "sellerTitle") val sellerTitle: String?,
    @Json(name = "dateBought") val dateBought: Long?,
    @Json(name = "paymentPrice") val paymentPrice: Double?,
    @Json(name = "ownRating") val ownRating: Double?,
    @Json(name = "id") val id: Int?,
    @Json(name = "skuCharacteristics") val characteristics: List<SeltaToValues>,
    @Json(name = "hasVerticalPhoto") val hasVerticalPhoto: Boolean?
) : Parcelable
