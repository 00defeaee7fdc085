/*
 * Carries the popup's inputs (option ids, SKU id, product id, scope id) through a Parcel so they
 * can sit in a Bundle. writeToParcel writes the list length, each id, then the scalars. Creator
 * reads them back in that same order, so the two sides must change together.
 */
package installment.popup

import android.os.Parcel
import android.os.Parcelable

internal data class PromoInstallmentArguments(
    val optionIds: ArrayList<Long>,
    val skuId: Long,
    val productId: Int,
    val scopeId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(optionIds.size)
        for (element in optionIds) out.writeLong(element.toLong())
        out.writeLong(skuId)
        out.writeInt(productId)
        out.writeString(scopeId)
    }

    class Creator : Parcelable.Creator<PromoInstallmentArguments> {
        override fun createFromParcel(parcel: Parcel): PromoInstallmentArguments {
            // The leading count sizes the list. A null scopeId would throw at !!, but the writer
            // always writes a non-null String.
            val size = parcel.readInt()
            val optionIds = ArrayList<Long>(size)
            repeat(size) { optionIds.add(parcel.readLong()) }
            return PromoInstallmentArguments(
                optionIds,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromoInstallmentArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoInstallmentArguments> = Creator()
    }
}
