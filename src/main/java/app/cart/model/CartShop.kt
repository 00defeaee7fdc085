/*
 * Describes a shop by an official flag and an optional title, and parcels them as an int flag
 * followed by a nullable string.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class CartShop(
	val official: Boolean,
	val title: String?
) : Parcelable {
	override fun describeContents() = 0

	override fun toString(): String = "CartNewShop(official=$official, title=$title)"

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(if (official) 1 else 0)
		dest.writeString(title)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CartShop> = CartShopCreator()
	}

	class CartShopCreator : Parcelable.Creator<CartShop> {
		override fun createFromParcel(source: Parcel): CartShop {
			return CartShop(
				official = source.readInt() != 0,
				title = source.readString()
			)
		}

		override fun newArray(size: Int): Array<CartShop?> {
			return arrayOfNulls(size)
		}
	}
}
