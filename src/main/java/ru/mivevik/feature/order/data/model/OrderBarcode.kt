/*
 * Holds an order barcode record that Moshi reads from JSON and that Android passes between
 * components through hand-written Parcel code. writeToParcel and createFromParcel must agree on
 * field order: id, then a presence flag with the optional issueCode, then deliveryType.
 */
package ru.mivevik.feature.order.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBarcode(
    @Json(name = "id") val id: Long,
    @Json(name = "issueCode") val issueCode: Long?,
    @Json(name = "deliveryType") val deliveryType: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        // A leading 0/1 flag marks whether the nullable value follows
        if (issueCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(issueCode)
        }
        writeString(deliveryType)
    }

    companion object CREATOR : Parcelable.Creator<OrderBarcode> {
        override fun createFromParcel(parcel: Parcel): OrderBarcode {
            // Reads the fields in the order writeToParcel wrote them. A flag of 0 yields a null
            // issueCode without consuming a long, and any other value reads one.
            return OrderBarcode(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderBarcode?> = arrayOfNulls(size)
    }
}
