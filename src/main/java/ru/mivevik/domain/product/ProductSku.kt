/*
 * Describes one product SKU: its characteristics, available amount, prices, optional badge and
 * offer, attached options and an oversize flag. It is decoded from JSON and passed between Android
 * components as a Parcelable. CREATOR reads the parcel layout field by field in the same order
 * that writeToParcel writes it. Lists go as a count followed by each element. Nullable values go
 * as a 0/1 flag, followed by the value only when the flag is 1.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSku(
    @Json(name = "id")
    val id: Int,
    @Json(name = "characteristics")
    val characteristics: List<SkuCharacteristic>,
    @Json(name = "availableAmount")
    val availableAmount: Int,
    @Json(name = "fullPrice")
    val fullPrice: Double?,
    @Json(name = "purchasePrice")
    val purchasePrice: Double,
    @Json(name = "charityProfit")
    val charityProfit: Double?,
    @Json(name = "discountBadge")
    val discountBadge: DiscountBadge?,
    @Json(name = "offer")

    val offer: Offer?,
    @Json(name = "productOptionDtos")
    val productOptionDtos: List<ProductOptionDto>,
    @Json(name = "oversized")

    val isOversize: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSku> {
            override fun createFromParcel(parcel: Parcel): ProductSku {
                return ProductSku(
                    id = parcel.readInt(),
                    characteristics = List(parcel.readInt()) {
                        // The count read just before decides how many elements are read. A list
                        // written empty leaves 0 here, and nothing further is read for it.
                        SkuCharacteristic.CREATOR.createFromParcel(parcel)
                    },
                    availableAmount = parcel.readInt(),
                    fullPrice = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    purchasePrice = parcel.readDouble(),
                    charityProfit = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    discountBadge = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // parcelableCreator obtains DiscountBadge's CREATOR. It must consume
                        // exactly what DiscountBadge.writeToParcel wrote, or every field after it
                        // is misread.
                        parcelableCreator<DiscountBadge>().createFromParcel(parcel)
                    },
                    offer = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<Offer>().createFromParcel(parcel)
                    },
                    productOptionDtos = List(parcel.readInt()) {
                        ProductOptionDto.CREATOR.createFromParcel(parcel)
                    },
                    isOversize = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductSku?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            // The size goes first so the reader knows how many SkuCharacteristic entries follow.
            // For example, two entries write 2 and then each entry's own data.
            writeInt(characteristics.size)
            characteristics.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(availableAmount)
            // A fullPrice of 1299.0 writes 1 and then 1299.0, while null writes only 0. This
            // matches the flag check in createFromParcel.
            writeInt(if (fullPrice == null) 0 else 1)
            fullPrice?.let {
                writeDouble(fullPrice)
            }
            writeDouble(purchasePrice)
            writeInt(if (charityProfit == null) 0 else 1)
            charityProfit?.let {
                writeDouble(it)
            }
            writeInt(if (discountBadge == null) 0 else 1)
            discountBadge?.writeToParcel(this, flags)
            writeInt(if (offer == null) 0 else 1)
            offer?.writeToParcel(this, flags)
            writeInt(productOptionDtos.size)
            productOptionDtos.forEach {
                it.writeToParcel(this, flags)
            }
            // Written last because CREATOR reads it last. Moving any write in this method without
            // moving its matching read shifts every later field.
            writeInt(if (isOversize) 1 else 0)
        }
    }
}
