/*
 * Contract for removing every item from the cart.
 */
package app.cart7

interface ClearCart {
    suspend fun clearCart()
}
