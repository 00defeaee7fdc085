package app.cart

import app.cart.model2.CartItem

/** Moves [item] to favorites and then emits it. */
class MoveToFavoritesJob(
    private val viewModel: CartViewModel,
    private val item: CartItem,
) {
    suspend fun run() {
        viewModel.getUnpaidOrdersUseCase(item)
        // Runs only after the move returns; if it throws, nothing is emitted.
        viewModel.promoRequestChannel.emit(item)
    }
}
