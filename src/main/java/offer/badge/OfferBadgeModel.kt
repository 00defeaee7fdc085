/*
 * Holds an offer badge's time and three nullable strings, and writes them to a Parcel by hand so
 * Android can pass the badge between components.
 */
package offer.badge

import android.os.Parcel
import android.os.Parcelable

data class OfferBadgeModel(
    val time: Long,
    val imageUrl: String?,
    val textColor: String?,
    val icon: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Write order is time, imageUrl, textColor, icon, and createFromParcel must read in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(time)
        writeString(imageUrl)
        writeString(textColor)
        writeString(icon)
    }

    class OfferBadgeCreator : Parcelable.Creator<OfferBadgeModel> {
        override fun createFromParcel(parcel: Parcel): OfferBadgeModel = OfferBadgeModel(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<OfferBadgeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = OfferBadgeCreator()
    }
}
