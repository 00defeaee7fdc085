/*
 * Replaces the local cart with the first cart emitted by the remote gateway, and does nothing when
 * the boolean callback returns false.
 */
package app.cart7

import app.callbacks.BooleanCallback
import app.cart5.LocalCartGateway
import app.cart5.RemoteCartGateway
import kotlinx.coroutines.flow.firstOrNull
import performance.PerformanceTracer

class SynchronizeCartImpl(
    private val transactor: BooleanCallback,
    private val cartRepository: LocalCartGateway,
    private val cartSync: RemoteCartGateway,
) : CartSynchronizer {

    override suspend fun synchronize() {
        if (!transactor()) {
            return
        }

        // The trace is stopped in finally, so it ends whether the fetch returns a cart, finds the
        // flow empty, or throws.
        val trace = PerformanceTracer.start("request_cart_items")
        val newCart = try {
            // An empty flow raises an exception before replaceCart, so the local cart is left
            // untouched.
            cartSync.getCart().firstOrNull() ?: throw Exception("remoteCartGateway.getCart() is empty")
        } finally {
            trace.stop()
        }

        cartRepository.replaceCart(newCart)
    }

}
