/*
 * SKU with a quantity, mapped from JSON and passed between Android components as a Parcel record
 * of two longs.
 */
package ru.mivevik.feature.delivery.map.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Sku(
    @Json(name = "skuId")
    val skuId: Long,
    @Json(name = "amount")
    val amount: Long
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // skuId is written before amount, and SkuCreator reads them back in the same order.
        out.writeLong(skuId)
        out.writeLong(amount)
    }
    class SkuCreator: Parcelable.Creator<Sku>{
        override fun createFromParcel(parcel: Parcel):Sku =Sku(
            skuId =parcel.readLong(),
            amount =parcel.readLong()
        )
        override fun newArray(size: Int): Array<Sku?> =arrayOfNulls(size)
    }
    companion object{
        /**
         * CREATOR must be a static field for the Parcelable machinery to find it, and JvmField
         * makes it one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Sku> =SkuCreator()
    }
}
