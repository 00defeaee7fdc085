/*
 * Sends one add-to-favourites request for a cart line through the view model's use case. It then
 * sets favorite on every line with that product id, in both the available and the sold-out lists.
 */
package app.cart.presentation

import app.cart.model.CartItem
import kotlin.coroutines.cancellation.CancellationException

/**
 * Adds a cart line to the favourites; the lists mark it only when the request succeeded.
 */
class AddToFavoriteCoroutine(
    private val viewModel: CartNewViewModel,
    private val item: CartItem,
) {

    suspend fun run() {
        try {
            viewModel.addToFavoriteUseCase.handleRequest(item)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        CartNewViewModel.updateItems(viewModel.availableItemsState) {
            if (it.productId == item.productId) it.copy(favorite = true) else it
        }
        CartNewViewModel.updateItems(viewModel.soldOutItemsState) {
            if (it.productId == item.productId) it.copy(favorite = true) else it
        }
    }
}
