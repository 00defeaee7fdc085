/*
 * Suspending contract for bringing the cart in sync, with no input or result.
 */
package app.cart7

interface CartSynchronizer {
    suspend fun synchronize()
}
