package app.cart.presentation

import app.cart.model.CartItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

class RemoveFromFavoritesAction(
    private val viewModel: CartNewViewModel,
    private val item: CartItem,
) {

    suspend operator fun CoroutineScope.invoke() {
        val result = try {
            viewModel.indexedSuspendAction.processIndex(item.productId)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The lists are only updated when the request succeeded.
        result.onSuccess {
            // The item is matched by product id in both lists, since it may be in either.
            CartNewViewModel.updateItems(viewModel.availableItemsState) {
                if (it.productId == item.productId) it.copy(favorite = false) else it
            }
            CartNewViewModel.updateItems(viewModel.soldOutItemsState) {
                if (it.productId == item.productId) it.copy(favorite = false) else it
            }
        }
}
}
