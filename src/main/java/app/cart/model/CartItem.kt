/*
 * Represents one cart line, joining product data (SKU, prices, shop, rating, characteristics) with
 * cart state (checked flag, purchasing amount), and flattens it into a Parcel. writeToParcel and
 * CartItemCreator.createFromParcel must stay in lockstep. Each field is written and read in
 * constructor order, and nested values go through their own CREATORs. Nullable and list fields
 * carry a leading int so the reader knows what follows. Changing a field means changing both
 * methods at the same position.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import app.device.ParcelListHelper
import parcel.ParcelIntegerWriter

data class CartItem(
	val skuId: Int,
	val availableAmount: Int,
	val characteristicValues: List<CartCharacteristicValue>,
	val fullPrice: Int,
	val imageUrl: String,
	val sellPrice: Int,
	val productId: Int,
	val shop: CartShop?,
	val shortDescription: String?,
	val title: String,
	val rating: Double,
	val favorite: Boolean,
	val type: AvailabilityStatus,

	val checked: Boolean,
	val purchasingAmount: Int,
	val orders: Int?,
) : Parcelable {
	override fun describeContents() = 0

	override fun toString(): String {
		return "CartNewItem(skuId=$skuId, availableAmount=$availableAmount, characteristicValues=$characteristicValues, " +
			"fullPrice=$fullPrice, imageUrl=$imageUrl, sellPrice=$sellPrice, productId=$productId, shop=$shop, " +
			"shortDescription=$shortDescription, title=$title, rating=$rating, favorite=$favorite, type=$type, " +
			"isChecked=$checked, purchasingAmount=$purchasingAmount, orders=$orders)"
	}

	@Suppress("LocalVariableName")
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(skuId)
		dest.writeInt(availableAmount)
		// createFromParcel reads an element count before the elements, so the helper's output must
		// begin with the list size for the rest of the stream to line up.
		val _characteristicValues_list = ParcelListHelper.iterator(characteristicValues, dest)
		while (_characteristicValues_list.hasNext()) {
			val _i = _characteristicValues_list.next()
			_i.writeToParcel(dest, flags)
		}
		dest.writeInt(fullPrice)
		dest.writeString(imageUrl)
		dest.writeInt(sellPrice)
		dest.writeInt(productId)
		// A 0/1 marker comes before the shop so the reader can tell null from a parceled shop
		// without consuming any shop data.
		if (shop == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			shop.writeToParcel(dest, flags)
		}
		dest.writeString(shortDescription)
		dest.writeString(title)
		dest.writeDouble(rating)
		dest.writeInt(if (favorite) 1 else 0)
		// The enum is stored by name, so renaming a constant makes valueOf throw
		// IllegalArgumentException when a parcel holding the old name is read.
		dest.writeString(type.name)
		dest.writeInt(if (checked) 1 else 0)
		dest.writeInt(purchasingAmount)
		if (orders == null) {
			dest.writeInt(0)
		} else {
			// The reader expects a nonzero marker followed by the value, so this call must emit
			// both in that order.
			ParcelIntegerWriter.writeInteger(dest, 1, orders)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CartItem> = CartItemCreator()
	}

	class CartItemCreator : Parcelable.Creator<CartItem> {
		override fun createFromParcel(source: Parcel): CartItem {
			var _skuId: Int = source.readInt()
			var _availableAmount: Int = source.readInt()
			val _characteristicValues: ArrayList<CartCharacteristicValue>
			val _characteristicValues_size: Int = source.readInt()
			_characteristicValues = ArrayList(_characteristicValues_size)
			for (_characteristicValues_i in 0 until _characteristicValues_size) {
				_characteristicValues +=
					CartCharacteristicValue.CREATOR.createFromParcel(source)
			}
			var _fullPrice: Int = source.readInt()
			// The !! throws NullPointerException if a null string sits at this position in the
			// stream.
			var _imageUrl: String = source.readString()!!
			var _sellPrice: Int = source.readInt()
			var _productId: Int = source.readInt()
			var _shop: CartShop?
			val _shop_opt: Int = source.readInt()
			_shop = if (_shop_opt == 0) {
				null
			} else {
				CartShop.CREATOR.createFromParcel(source)
			}
			var _shortDescription: String? = source.readString()
			var _title: String = source.readString()!!
			var _rating: Double = source.readDouble()
			var _favorite: Boolean
			val _favorite_bool: Int = source.readInt()
			// Any nonzero int counts as true, which matches the 1 written for true.
			_favorite = _favorite_bool != 0
			var _type: AvailabilityStatus
			_type = AvailabilityStatus.valueOf(source.readString()!!)
			var _isChecked: Boolean
			val _isChecked_bool: Int = source.readInt()
			_isChecked = _isChecked_bool != 0
			var _purchasingAmount: Int = source.readInt()
			var _orders: Int?
			val _orders_opt: Int = source.readInt()
			_orders = if (_orders_opt == 0) {
				null
			} else {
				source.readInt()
			}
			return CartItem(
				_skuId,
				_availableAmount,
				_characteristicValues,
				_fullPrice,
				_imageUrl,
				_sellPrice,
				_productId,
				_shop,
				_shortDescription,
				_title,
				_rating,
				_favorite,
				_type,
				_isChecked,
				_purchasingAmount,
				_orders
			)
		}

		override fun newArray(size: Int): Array<CartItem?> {
			return arrayOfNulls(size)
		}
	}
}
