/*
 * Holds one SKU payment option and makes it Parcelable by hand. writeToParcel writes four fields,
 * and CREATOR reads them back in the same order.
 */
package payment.option

import android.os.Parcel
import android.os.Parcelable

data class ProductSkuPaymentOption(
    val id: Int,
    val isActive: Boolean,
    val paymentPerMonth: Int,
    val type: PaymentType
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            // Parcel stores the flag as an Int; reading maps any nonzero value back to true.
            writeInt(if (isActive) 1 else 0)
            writeInt(paymentPerMonth)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSkuPaymentOption> = object : Parcelable.Creator<ProductSkuPaymentOption> {
            override fun createFromParcel(parcel: Parcel): ProductSkuPaymentOption {
                // Reads must follow the write order exactly; valueOf throws if the stored name
                // matches no PaymentType constant.
                return ProductSkuPaymentOption(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    PaymentType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ProductSkuPaymentOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
