/*
 * Holds the texts of one payment block and, optionally, its payment method, readable from JSON and
 * passable as a Parcelable. The enum travels as its name behind a presence flag. The strings go
 * straight through writeString, which also stores null, so read and write order must stay type,
 * title, subtitle, buttonText.
 */
package ru.mivevik.feature.order.data.model

import android.os.Parcel
import android.os.Parcelable
import app.payment.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentBlockResponse(
    @Json(name = "type") val type: PaymentMethod? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "button_text") val buttonText: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBlockResponse> = object : Parcelable.Creator<PaymentBlockResponse> {
            override fun createFromParcel(parcel: Parcel): PaymentBlockResponse {
                return PaymentBlockResponse(
                    if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PaymentBlockResponse?> {
                return arrayOfNulls<PaymentBlockResponse>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.type.name)
        }
        parcel.writeString(this.title)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.buttonText)
    }
}
