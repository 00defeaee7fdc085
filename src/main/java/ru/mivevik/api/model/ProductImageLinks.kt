package ru.mivevik.api.model

import android.os.Parcel
import android.os.Parcelable
import nn.p_2
import nn.r_2

@r_2(generateAdapter = true)
data class ProductImageLinks(
    @p_2(name = "high") val high: String,
    @p_2(name = "low") val low: String
) : Parcelable {

    class ProductImageLinksCreator : Parcelable.Creator<ProductImageLinks> {

        /**
         * high and low are read in the order they are written. `!!` throws if either string in the
         * parcel is null, which writeToParcel never produces.
         */
        override fun createFromParcel(source: Parcel): ProductImageLinks {
            return ProductImageLinks(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductImageLinks?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(high)
        dest.writeString(low)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductImageLinks> = ProductImageLinksCreator()
    }
}
