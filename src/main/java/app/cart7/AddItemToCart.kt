/*
 * Contract for adding one cart item together with an optional source label.
 */
package app.cart7

import app.cart.model2.CartItem

interface AddItemToCart {
    suspend fun addItem(item: CartItem, source: String?)
}
