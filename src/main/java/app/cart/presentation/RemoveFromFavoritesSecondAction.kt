/*
 * Passes one seen item's product id to the view model's indexed action, then clears the favorite
 * flag on that item in the seen-items state.
 */
package app.cart.presentation

import app.cart.model.CartSeenItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

class RemoveFromFavoritesSecondAction(
    private val viewModel: CartNewViewModel,
    private val state: CartSeenItem,
) {

    suspend operator fun CoroutineScope.invoke() {
        val result = try {
            viewModel.indexedSuspendAction.processIndex(state.productId)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        val item = state
        // The list is only updated when the request succeeded.
        result.onSuccess {
            CartNewViewModel.updateItems(viewModel.seenItemsState) {
                // Entries are matched by whole-object equality, not by product id, so a changed
                // copy of the item stays favorite.
                if (it == item) it.copy(favorite = false) else it
            }
        }
}
}
