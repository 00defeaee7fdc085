package app.cart7

import app.cart.model2.CartItem

/**
 * interactor contract to encapsulate the use case of moving an item from the cart to favorites.
 * this interface defines the public API for this business action.
 */
interface MoveCartItemToFavorites {
    /**
     * Adds the item to favorites, then removes it from the cart.
     */
    suspend operator fun invoke(cartItem: CartItem)
}
