/*
 * Holds a titled, numbered group of SkuGroupCharacteristicsValue entries, parsed from JSON and
 * passed between Android components as a Parcelable. The parcel layout is title, id, element
 * count, then each value in its own parcel form. createFromParcel must read in exactly that order
 * to stay aligned with the bytes.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeltaTo(
    @Json(name = "title") val title: String,
    @Json(name = "id") val id: Long,
    @Json(name = "values") val values: List<SkuGroupCharacteristicsValue>,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    // Written as a long, so the reader must use readLong at the same position.
    dest.writeLong(id)
    // Size first, then each element in its own parcel format
    dest.writeInt(values.size)
    for (value in values) {
      value.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeltaTo> = SeltaToCreator()
  }

  class SeltaToCreator : Parcelable.Creator<SeltaTo> {
    public override fun createFromParcel(source: Parcel): SeltaTo {
      val title = source.readString()!!
      val id = source.readLong()
      // The count written earlier decides how many elements are read; for example, 3 values means
      // three CREATOR calls, each consuming one element's data.
      val size = source.readInt()
      // Presized with the count so the list does not regrow while filling.
      val values = ArrayList<SkuGroupCharacteristicsValue>(size)
      repeat(size) {
        values.add(SkuGroupCharacteristicsValue.CREATOR.createFromParcel(source))
      }
      return SeltaTo(title, id, values)
    }

    public override fun newArray(size: Int): Array<SeltaTo?> = arrayOfNulls(size)
  }
}
