package app.cart

import app.cart.model2.CartItem

/** Moves [item] to favorites and then emits it. */
class MoveToFavoritesJob(
    private val viewModel: CartViewModel,
    private val item: CartItem,
) {
    suspend fun run() {
        viewModel.getUnpaidOrdersUseCase.moveToFavorites(item)
        // Runs only after moveToFavorites returns; if it throws, nothing is emitted.
        viewModel.promoRequestChannel.emit(item)
    }
}
