/*
 * Forwards each set of checkout parameters emitted on the view model's priceRequestChannel to
 * CheckoutEvents, through the fragment's cartRouter.
 */
package app.cart

import app.checkout.events.CheckoutEvents
import app.checkout.events.CheckoutEvents.CheckoutParams
import kotlinx.coroutines.flow.collectLatest

class CartStateCollector(private val fragment: CartFragment) {
    suspend fun collectStates() {
        // With collectLatest, a newer value cancels a send that is still suspended for the
        // previous one.
        fragment.viewModel.priceRequestChannel.collectLatest(CartStateHandler(fragment)::handle)
    }

    class CartStateHandler(private val fragment: CartFragment) {
        suspend fun handle(it: CheckoutParams) {
            CheckoutEvents.sendCheckoutParams(fragment.cartRouter, it)
        }
    }
}
