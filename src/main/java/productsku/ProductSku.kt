/*
 * Describes one purchasable variant of a product, with prices, stock, titles, media, badges,
 * payment options and characteristic data, and serializes it to a Parcel. writeToParcel and
 * createFromParcel must walk the fields in the same order, because the Parcel carries no field
 * names. Nullable values use different encodings: fullPrice gets an explicit int flag, strings and
 * string lists rely on the Parcel's own null markers, and badges go through writeParcelable.
 * Nested lists are written either inline or through writeParcelable, and the reader must mirror
 * whichever one was used.
 */
package productsku

import android.os.Parcel
import android.os.Parcelable
import app.product.characteristics.CharacteristicValue
import payment.option.ProductSkuPaymentOption
import product.characteristic.CharacteristicProperty
import privetra.PriveTra
import privetra.PriveTraDiscountTimer

data class ProductSku(
    val id: Int,
    val fullPrice: Int?,
    val sellPrice: Int,
    val availableAmount: Int,
    val title: String,
    val productTitle: String,
    val videoUrl: String?,
    val photos: List<String>,
    val photo360List: List<String>?,
    val discountBadge: PriveTra?,
    val discountTimer: PriveTraDiscountTimer?,
    val paymentOptions: List<ProductSkuPaymentOption>,
    val characteristicValues: List<CharacteristicValue>,
    val characteristicProperties: List<CharacteristicProperty>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // a presence flag, then the value; 0 alone when absent
        writeInt(
            fullPrice?.let { price ->
                writeInt(1)
                // The let block writes the flag 1 as a side effect before it yields the price. So
                // a price of 250 is written as 1 then 250, while null is written as a single 0.
                price
            } ?: 0
        )
        writeInt(sellPrice)
        writeInt(availableAmount)
        writeString(title)
        writeString(productTitle)
        writeString(videoUrl)
        writeStringList(photos)
        // A null photo360List is written as a null list, and createStringArrayList reads it back
        // as null.
        writeStringList(photo360List)
        writeParcelable(discountBadge, flags)
        writeParcelable(discountTimer, flags)
        // each list is written as its size followed by its items
        writeInt(paymentOptions.size)
        // Options are written without a class name, so the reader calls
        // ProductSkuPaymentOption.CREATOR directly instead of readParcelable.
        paymentOptions.forEach { option ->
            option.writeToParcel(this, flags)
        }
        writeInt(characteristicValues.size)
        characteristicValues.forEach { item ->
            item.writeToParcel(this, flags)
        }
        writeInt(characteristicProperties.size)
        // Unlike the two lists above, these items go through writeParcelable, which puts the class
        // name first, so they must be read back with readParcelable.
        characteristicProperties.forEach { item ->
            writeParcelable(item, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductSku> {
        override fun createFromParcel(parcel: Parcel) = ProductSku(
            id = parcel.readInt(),
            fullPrice = if (parcel.readInt() != 0) parcel.readInt() else null,
            sellPrice = parcel.readInt(),
            availableAmount = parcel.readInt(),
            title = parcel.readString()!!,
            productTitle = parcel.readString()!!,
            videoUrl = parcel.readString(),
            photos = parcel.createStringArrayList()!!,
            photo360List = parcel.createStringArrayList(),
            discountBadge = parcel.readParcelable(ProductSku::class.java.classLoader),
            discountTimer = parcel.readParcelable(ProductSku::class.java.classLoader),
            paymentOptions = buildList {
                repeat(parcel.readInt()) {
                    add(ProductSkuPaymentOption.CREATOR.createFromParcel(parcel))
                }
            },
            characteristicValues = buildList {
                repeat(parcel.readInt()) {
                    add(CharacteristicValue.CREATOR.createFromParcel(parcel))
                }
            },
            characteristicProperties = buildList {
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(ProductSku::class.java.classLoader))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductSku>(size)
    }
}
