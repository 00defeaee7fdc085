/*
 * Emits the cart fetched from the view model's cart repository.
 */
package app.cart.presentation

import kotlinx.coroutines.flow.FlowCollector

class PrepareCartLoadCollector(private val viewModel: CartNewViewModel) {

    suspend operator fun FlowCollector<CartResponseNew>.invoke() {
        emit(viewModel.cartRepository.get())
}
}
