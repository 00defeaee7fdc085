/*
 * Marks one seen item as favorite: the use case call runs first, and only after it succeeds is the
 * matching entry in the seen-items state copied with favorite set.
 */
package app.cart.presentation

import app.cart.model.CartSeenItem
import java.util.concurrent.CancellationException

class AddToFavorite(
    private val viewModel: CartNewViewModel,
    private val item: CartSeenItem
) {
    suspend fun run() {
        try {
            viewModel.addToFavoriteUseCase.handleResponse(item)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so the coroutine still stops; any
            // other failure returns with the list untouched.
            throw e
        } catch (e: Exception) {
            return
        }

        CartNewViewModel.updateItems(viewModel.seenItemsState) { i ->
            if (i == item) {
                i.copy(favorite = true)
            } else i
        }
    }
}
