/*
 * Suspending contract for removing a single item from the cart.
 */
package app.cart7

import app.cart.model2.CartItem

interface RemoveItemFromCart {
    suspend fun removeItem(item: CartItem)
}
