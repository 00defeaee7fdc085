package app.cart7

import app.cart.model2.CartItem

internal interface AddItemToCart {
    suspend fun addItem(item: CartItem, source: String)
}
