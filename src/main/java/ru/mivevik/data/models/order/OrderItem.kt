package ru.mivevik.data.models.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nn.p_2
import nn.r_2
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.api.model.ProductPhoto

/**
 * Also Parcelable, so it can be written into an Android Parcel. The property characteristics is
 * read from the JSON key skuCharacteristics. Only the non-null properties must be present in the
 * JSON.
 */
@r_2(generateAdapter = true)
@Parcelize
data class OrderItem(
    @p_2(name = "orderItemId")
    val orderItemId: Long,
    @p_2(name = "skuId")
    val skuId: Int,
    @p_2(name = "amount")
    val amount: Int,
    @p_2(name = "purchasePrice")
    val purchasePrice: Double,
    @p_2(name = "amountAvailable")
    val amountAvailable: Int?,
    @p_2(name = "status")
    val status: String?,
    @p_2(name = "photo")
    val photo: ProductPhoto?,
    @p_2(name = "title")
    val title: String?,
    @p_2(name = "sellerTitle")
    val sellerTitle: String?,
    @p_2(name = "dateBought")
    val dateBought: Long?,
    @p_2(name = "paymentPrice")
    val paymentPrice: Double?,
    @p_2(name = "ownRating")
    val ownRating: Double?,
    @p_2(name = "id")
    val id: Int,
    @p_2(name = "skuCharacteristics")
    val characteristics: List<SeltaToValues>,
    @p_2(name = "hasVerticalPhoto")
    val hasVerticalPhoto: Boolean?
) : Parcelable
