/*
 * Holds one selectable product option, read from JSON keys of the same names and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must agree on field order: active,
 * optionId, paymentInfo, paymentPerMonth and text, then a presence flag and, when that flag is
 * set, the type's enum name.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable
import options.ProductOptionType as CartCharacteristic
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOptionDto(
    @Json(name = "active")
    val active: Boolean,
    @Json(name = "optionId")
    val optionId: Int,
    @Json(name = "paymentInfo")
    val paymentInfo: String,
    @Json(name = "paymentPerMonth")
    val paymentPerMonth: Int,
    @Json(name = "text")
    val text: String,
    @Json(name = "type")
    val type: CartCharacteristic?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductOptionDto> {
            override fun createFromParcel(parcel: Parcel): ProductOptionDto {
                return ProductOptionDto(
                    active = parcel.readInt() != 0,
                    optionId = parcel.readInt(),
                    paymentInfo = parcel.readString()!!,
                    paymentPerMonth = parcel.readInt(),
                    text = parcel.readString()!!,
                    type = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached only when the flag read just before is nonzero. enumValueOf
                        // throws IllegalArgumentException if the stored name matches no
                        // CartCharacteristic constant, for example after a constant is renamed.
                        enumValueOf<CartCharacteristic>(parcel.readString()!!)
                    }
                )
            }

            override fun newArray(size: Int): Array<ProductOptionDto?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Booleans travel as 1 or 0 and are read back with != 0, so any nonzero int counts as
            // true.
            writeInt(if (active) 1 else 0)
            writeInt(optionId)
            writeString(paymentInfo)
            writeInt(paymentPerMonth)
            writeString(text)
            // The flag is written even for a null type, so the reader always finds an int here. A
            // null type writes only 0; a set type writes 1 followed by its name.
            writeInt(if (type == null) 0 else 1)
            type?.let {
                writeString(it.name)
            }
        }
    }
}
