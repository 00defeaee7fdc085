/*
 * Turns cart items into FavoriteData records and stores each one through
 * CartRepository.addFavorite. handleRequest builds the record from a CartItem and handleResponse
 * builds it from a CartSeenItem. Each method makes exactly one addFavorite call and returns
 * nothing, so the caller receives no result.
 */
package cart.data

import app.cart.model.CartItem
import app.cart.model.CartSeenItem
import app.coroutines.SuspendRequestHandler
import app.model2.FavoriteData
import product.source.CartRepository

class CartAddGateway(
    private val api: CartRepository
) : SuspendRequestHandler {

    override suspend fun handleRequest(input: CartItem) {
        // Maps the cart item to FavoriteData; purchasingAmount is stored as ordersQuantity,
        // hasVerticalPhoto is empty, and charityCommission and addedTimestamp stay null.
        val newItem = FavoriteData(
            productId = input.productId,
            title = input.title,
            sellPrice = input.sellPrice.toDouble(),
            fullPrice = input.fullPrice.toDouble(),
            image = input.imageUrl,
            rating = input.rating,
            ordersQuantity = input.purchasingAmount,
            hasVerticalPhoto = "",
            charityCommission = null,
            addedTimestamp = null
        )
        api.addFavorite(newItem)
    }

    /**
     * A CartSeenItem has its prices copied without conversion, while rating and ordersQuantity are
     * set to zero instead of being taken from the item.
     */
    override suspend fun handleResponse(output: CartSeenItem) {
        val newItem = FavoriteData(
            productId = output.productId,
            title = output.title,
            sellPrice = output.sellPrice,
            fullPrice = output.fullPrice,
            image = output.image,
            rating = 0.0,
            ordersQuantity = 0,
            hasVerticalPhoto = "",
            charityCommission = null,
            addedTimestamp = null
        )
        api.addFavorite(newItem)
    }
}
