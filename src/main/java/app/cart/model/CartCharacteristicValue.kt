/*
 * Pairs a characteristic with a display title and makes the pair Parcelable. writeToParcel writes
 * the characteristic first and the title second, and the creator reads them back in that same
 * order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class CartCharacteristicValue(
	val characteristic: CartCharacteristic,
	val title: String
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CartCharacteristicValue> = CartCharacteristicValueCreator()
	}

	class CartCharacteristicValueCreator : Parcelable.Creator<CartCharacteristicValue> {
		override fun createFromParcel(source: Parcel): CartCharacteristicValue {
			// The nested characteristic is read through its own creator before the title,
			// mirroring writeToParcel, so the title string sits where readString expects it.
			return CartCharacteristicValue(
				characteristic = CartCharacteristic.CREATOR.createFromParcel(source),
				title = source.readString()!!
			)
		}

		override fun newArray(size: Int): Array<CartCharacteristicValue?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun toString(): String = "CartNewCharacteristicValue(characteristic=$characteristic, title=$title)"

	override fun writeToParcel(dest: Parcel, flags: Int) {
		characteristic.writeToParcel(dest, flags)
		dest.writeString(title)
	}
}
