/*
 * Loads the cart lines from the gateway and flattens each nested item, sku and product record into
 * one CartItem, returning them in gateway order as a Serializable list. Each line passes through
 * the same steps: its characteristics are reduced to titles, its first photo gives the image
 * address, and its optional shop becomes an optional CartShop. There is no shared state, so each
 * call builds a fresh list.
 */
package cart.interactor

import app.cart.gateway.CartItemsGateway
import app.cart.model.AvailabilityStatus
import app.cart.model.CartCharacteristic
import app.cart.model.CartCharacteristicValue
import app.cart.model.CartItem
import app.cart.model.CartShop
import app.coroutines.SerializableSupplier
import java.io.Serializable

class GetCartItemsImpl(
    private val api: CartItemsGateway
) : SerializableSupplier {

    override suspend fun provideValue(): Serializable {

        val cartItems = api.getCartItems()

        val resultList = ArrayList<CartItem>(cartItems.size)

        for (cartItem in cartItems) {

            val item = cartItem.item
            val sku = item.sku
            val skuId = sku.id
            val availableAmount = sku.availableAmount
            val characteristicValues = sku.characteristicValues

            // Each characteristic becomes a CartCharacteristic of its title and value titles,
            // paired with the entry's own title; with no characteristics the list stays empty.
            val cartCharacteristicValues = ArrayList<CartCharacteristicValue>(characteristicValues.size)
            for (characteristic in characteristicValues) {

                val characteristicValue = characteristic.characteristic

                // Only each value's title is kept; any other fields of the value are dropped.
                val cartCharacteristicValues2 = ArrayList<String>(characteristicValue.values.size)
                for (val2 in characteristicValue.values) {
                    cartCharacteristicValues2.add(val2.title)
                }

                val characteristic2 = CartCharacteristic(characteristicValue.title, cartCharacteristicValues2)
                cartCharacteristicValues.add(CartCharacteristicValue(characteristic2, characteristic.title))
            }

            val fullPrice = sku.fullPrice
            val sellPrice = sku.sellPrice
            // With no photos, or a null original link, imageUrl becomes the empty string rather
            // than null.
            val photo = sku.photos.firstOrNull()
            val imageUrl = photo?.original?.low ?: ""

            val product = sku.product
            val productId = product.id
            val shop = product.shop
            // A missing shop leaves cartShop null, so the CartItem carries no shop at all.
            var cartShop: CartShop? = null

            if (shop != null) {
                cartShop = CartShop(shop.official, shop.title)
            }

            val shortDescription = product.shortDescription
            val title = product.title
            val rating = product.rating
            val favorite = product.favorite

            // The amount is the line's own; the status, the check and the orders are fixed for every item.
            resultList.add(CartItem(skuId,
                availableAmount,
                cartCharacteristicValues,
                fullPrice,
                imageUrl,
                sellPrice,
                productId,
                cartShop,
                shortDescription,
                title,
                rating,
                favorite,
                AvailabilityStatus.READY_TO_BUY,
                true,
                cartItem.item.amount,
                null))
        }

        // The ArrayList is returned as Serializable, which the SerializableSupplier contract
        // requires.
        return resultList
    }
}
