/*
 * Clears the cart by calling the cart storage DAO directly.
 */
package app.cart7

import dao.CartDao

class ClearCartImpl(
    private val cartStorage: CartDao
): ClearCart {
    override suspend fun clearCart() {
        cartStorage.clearCart()
    }
}
