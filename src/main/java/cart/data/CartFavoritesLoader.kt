/*
 * Loads the cards from CartRepository.getItemCards and maps each card to one CartSeenItem, keeping
 * the same order.
 */
package cart.data

import app.cart.model.CartSeenItem
import app.coroutines.SerializableProvider
import product.source.CartRepository

class CartFavoritesLoader(
    private val api: CartRepository
) : SerializableProvider {

    override suspend fun provideValue(): List<CartSeenItem> {
        return api.getItemCards().map {
            // wishList is always true here, rateCount and purchasingAmount are always zero, and a
            // null title becomes an empty string.
            CartSeenItem(
                productId = it.productId,
                title = it.title ?: "",
                sellPrice = it.sellPrice,
                fullPrice = it.fullPrice,
                image = it.image,
                wishList = true,
                rating = it.rating,
                rateCount = 0,
                ordersQuantity = it.ordersQuantity,
                purchasingAmount = 0
            )
        }
    }
}
