/*
 * Holds a city with its region, coordinates and delivery points, and writes it to an Android
 * Parcel field by field. The creators read the fields back in exactly the order the writers put
 * them, so changing one side without the other corrupts every later field. The order is id, name,
 * the region's id, name and code inline, latitude, longitude, the point count, then each point's
 * id. CityCreator rebuilds the nested Region and DeliveryPoint values through their CREATOR
 * fields.
 */
package model.city

import android.os.Parcel
import android.os.Parcelable

data class City(
    val id: Int,
    val name: String,
    val region: Region,
    val latitude: Double,
    val longitude: Double,
    val deliveryPoints: List<DeliveryPoint>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // No marker goes before the region, so its three fields must be read straight after the
        // city name.
        region.writeToParcel(dest, flags)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // The count lets the reader size the list first. Two points write 2 and then two longs,
        // and an empty list writes only 0.
        dest.writeInt(deliveryPoints.size)
        deliveryPoints.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = CityCreator()
    }

    data class Region(
        val id: Int,
        val name: String,
        val code: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(code)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Region> = RegionCreator()
        }
    }

    data class DeliveryPoint(val id: Long) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeliveryPoint> = DeliveryPointCreator()
        }
    }

    class DeliveryPointCreator : Parcelable.Creator<DeliveryPoint> {
        override fun createFromParcel(parcel: Parcel) = DeliveryPoint(parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<DeliveryPoint>(size)
    }

    private class CityCreator : Parcelable.Creator<City> {

        /**
         * The arguments read the parcel in the same order writeToParcel wrote it. A null name
         * makes the !! assertion throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            City(
                parcel.readInt(),
                parcel.readString()!!,
                Region.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                deliveryPoints = List(parcel.readInt()) { DeliveryPoint.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int) = arrayOfNulls<City>(size)
    }

    private class RegionCreator : Parcelable.Creator<Region> {

        /**
         * Reads id, name and code in the order Region.writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel) =
            Region(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Region>(size)
    }
}
