/*
 * Pickup point data that Moshi maps from JSON and that writes itself into a Parcel field by field.
 * writeToParcel and DeliveryPointCreator share one sequential format. The creator reads values
 * back in exactly the written order, with the nested DeliveryDate embedded in place and a presence
 * flag ahead of each nullable field.
 */
package ru.mivevik.feature.delivery.map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import delivery.method.DeliveryType

@JsonClass(generateAdapter = true)
data class DeliveryPoint(
    @Json(name = "id")
    val id: Long,
    @Json(name = "type")
    val type: DeliveryType,
    @Json(name = "address")
    val address: String,
    @Json(name = "timeFrom")
    val timeFrom: String,
    @Json(name = "timeTo")
    val timeTo: String,
    @Json(name = "deliveryDate")
    val deliveryDate: DeliveryDate,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "hasEcoEndpoint")
    val hasEcoEndpoint: Boolean?,
    @Json(name = "hasDressingRoom")
    val hasDressingRoom: Boolean?,
    @Json(name = "contactDetails")
    val contactDetails: ContactDetails? = null,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeLong(id)
        // The enum is written as its constant name and rebuilt on read with DeliveryType.valueOf,
        // which throws if the name matches no constant.
        out.writeString(type.name)
        out.writeString(address)
        out.writeString(timeFrom)
        out.writeString(timeTo)
        // Embedded with no presence flag because deliveryDate is non-null. The creator reads it
        // back through DeliveryDate.CREATOR at the same position.
        deliveryDate.writeToParcel(out, flags)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        // Nullable booleans: a presence flag, then the value when present
        when(hasEcoEndpoint){
            null ->out.writeInt(0)
            else -> {
                // For example, false writes 1 then 0, true writes 1 then 1, and null writes only
                // 0.
                out.writeInt(1)
                out.writeInt(
                    if(hasEcoEndpoint)1
                     else 0
                )
            }
        }
        when(hasDressingRoom){
            null ->out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(
                    if(hasDressingRoom)1
                     else 0
                )
            }
        }
        // A presence flag, then the phone and the notes.
        if (contactDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(contactDetails.phoneNumber)
            out.writeString(contactDetails.notes)
        }
    }
    class DeliveryPointCreator : Parcelable.Creator<DeliveryPoint> {
        /**
         * Reads fields in writeToParcel's order. Reading any one of them out of place would shift
         * every later value.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryPoint =
            DeliveryPoint(
                id = parcel.readLong(),
                type = DeliveryType.valueOf(parcel.readString()),
                address = parcel.readString(),
                timeFrom = parcel.readString(),
                timeTo = parcel.readString(),
                deliveryDate = DeliveryDate.CREATOR.createFromParcel(parcel),
                latitude =  parcel.readDouble(),
                longitude =  parcel.readDouble(),
                hasEcoEndpoint = when(parcel.readInt()){
                    0 -> null
                    else -> parcel.readInt() !=  0
                },
                hasDressingRoom = when(parcel.readInt()){
                    0 -> null
                    else ->parcel.readInt()!=  0
                },
                contactDetails = when (parcel.readInt()) {
                    0 -> null
                    else -> ContactDetails(parcel.readString(), parcel.readString())
                }
            )
        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<DeliveryPoint?> =arrayOfNulls(size)
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<DeliveryPoint> =DeliveryPointCreator()
    }

}
