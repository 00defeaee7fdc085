package app.cart7

import app.cart.model2.CalculatedCart
import app.cart.model2.CartItem

internal interface CartMerger {
    suspend fun mergeCarts(local: List<CartItem>, remote: List<CartItem>): CalculatedCart
}
