/*
 * Describes one order line: its SKU, quantity, prices, optional display data and characteristics.
 * Each @Json key equals the property name, except characteristics, which is read from
 * "skuCharacteristics".
 */
package ru.mivevik.data.models.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.api.model.ProductPhoto

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderItem(
    @Json(name = "orderItemId")
    val orderItemId: Long,
    @Json(name = "skuId")
    val skuId: Int,
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "purchasePrice")
    val purchasePrice: Double,
    @Json(name = "amountAvailable")
    val amountAvailable: Int?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "photo")
    val photo: ProductPhoto?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "sellerTitle")
    val sellerTitle: String?,
    @Json(name = "dateBought")
    val dateBought: Long?,
    @Json(name = "paymentPrice")
    val paymentPrice: Double?,
    @Json(name = "ownRating")
    val ownRating: Double?,
    @Json(name = "id")
    val id: Int,
    @Json(name = "skuCharacteristics")
    val characteristics: List<SeltaToValues>,
    @Json(name = "hasVerticalPhoto")
    val hasVerticalPhoto: Boolean?
) : Parcelable
