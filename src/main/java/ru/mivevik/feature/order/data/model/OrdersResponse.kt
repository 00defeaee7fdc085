/*
 * Describes one order as received in JSON and lets it travel between Android components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the twelve properties in exactly the same order and encoding. A single mismatch shifts
 * every later read. Lists go out as a size followed by each element, and OrderItem, UserContacts
 * and PaymentBlockResponse write and read their own parts inline.
 */
package ru.mivevik.feature.order.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import ru.mivevik.data.models.order.DeliveryDto

@JsonClass(generateAdapter = true)
data class OrdersResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "price") val price: Double,
    @Json(name = "status") val status: String,
    @Json(name = "items") val items: List<OrderItem>,
    @Json(name = "dateCreated") val dateCreated: Long,
    @Json(name = "dateUpdated") val dateUpdated: Long?,
    @Json(name = "delivery") val delivery: DeliveryDto?,
    @Json(name = "isManualPickup") val isManualPickup: Boolean,
    @Json(name = "contacts") val contacts: UserContacts,
    @Json(name = "issueCode") val issueCode: Long?,
    @Json(name = "payment_block_texts") val paymentBlock: List<PaymentBlockResponse>?,
    @Json(name = "storageUntil") val storageUntil: Long?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersResponse> = object : Parcelable.Creator<OrdersResponse> {
            override fun createFromParcel(parcel: Parcel): OrdersResponse {
                return OrdersResponse(
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    run {
                        // Reads back the count written first, then exactly that many items through
                        // OrderItem's parcel creator.
                        val size = parcel.readInt()
                        val list = ArrayList<OrderItem>(size)
                        for (index in 0 until size) {
                            list.add(parcelableCreator<OrderItem>().createFromParcel(parcel))
                        }
                        list
                    },
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readParcelable<DeliveryDto>(OrdersResponse::class.java.classLoader),
                    parcel.readInt() != 0,
                    UserContacts.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        val list = ArrayList<PaymentBlockResponse>(size)
                        for (index in 0 until size) {
                            list.add(PaymentBlockResponse.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<OrdersResponse?> {
                return arrayOfNulls<OrdersResponse>(size)
            }
        }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeDouble(this.price)
        parcel.writeString(this.status)
        parcel.writeInt(this.items.size)
        for (item in this.items) {
            // Items are written without a per-item flag, so the reader expects exactly size
            // entries with no nulls among them.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeLong(this.dateCreated)
        if (this.dateUpdated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.dateUpdated)
        }
        parcel.writeParcelable(this.delivery, flags)
        parcel.writeInt(if (this.isManualPickup) 1 else 0)
        // contacts is non-null and written inline, matching UserContacts.CREATOR on the read side.
        this.contacts.writeToParcel(parcel, flags)
        if (this.issueCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.issueCode)
        }
        if (this.paymentBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.paymentBlock.size)
            for (block in this.paymentBlock) {
                block.writeToParcel(parcel, flags)
            }
        }
        if (this.storageUntil == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.storageUntil)
        }
    }
}
