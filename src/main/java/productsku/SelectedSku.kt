/*
 * Wraps a chosen ProductSku with the characteristic values picked so far and whether the selection
 * is complete. It is parceled as the SKU's fields, then a counted list of values, then the flag.
 */
package productsku

import android.os.Parcel
import android.os.Parcelable
import app.product.characteristics.CharacteristicValue

data class SelectedSku(
    val sku: ProductSku,
    val selectedCharacteristics: List<CharacteristicValue>,
    val isFullySelected: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The SKU is written inline without a class header, so the reader must call
        // ProductSku.createFromParcel at the same position.
        sku.writeToParcel(dest, flags)
        writeInt(selectedCharacteristics.size)
        selectedCharacteristics.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        // Stored as 1 or 0, and reading treats any nonzero value as true.
        writeInt(if (isFullySelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectedSku> {
        override fun createFromParcel(parcel: Parcel) = SelectedSku(
            sku = ProductSku.createFromParcel(parcel),
            selectedCharacteristics = buildList {
                repeat(parcel.readInt()) {
                    add(CharacteristicValue.CREATOR.createFromParcel(parcel))
                }
            },
            isFullySelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectedSku>(size)
    }
}
