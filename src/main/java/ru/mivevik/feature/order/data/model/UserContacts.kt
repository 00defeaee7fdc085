/*
 * Wraps the customer id of an order's contacts, read from the customerId key in JSON. In a Parcel
 * it is a single int, so writeToParcel and createFromParcel stay in step by writing and reading
 * exactly one value.
 */
package ru.mivevik.feature.order.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserContacts(@Json(name = "customerId") val customerId: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserContacts> = object : Parcelable.Creator<UserContacts> {
            override fun createFromParcel(parcel: Parcel): UserContacts {
                return UserContacts(parcel.readInt())
            }

            override fun newArray(size: Int): Array<UserContacts?> {
                return arrayOfNulls<UserContacts>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.customerId)
    }
}
