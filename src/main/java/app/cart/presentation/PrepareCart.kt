/*
 * Emits the cart provider's current value once into the given flow collector.
 */
package app.cart.presentation

import kotlinx.coroutines.flow.FlowCollector

class PrepareCart(private val viewModel: CartNewViewModel) {
    suspend fun run(flow: FlowCollector<Any?>) {
        flow.emit(viewModel.cartProvider.provideValue())
    }
}
