/*
 * Deletes the checked available items one by one, then drops from the available-items state only
 * those whose removal succeeded; the header is refreshed in both outcomes.
 */
package app.cart.presentation

import app.ui.indicator.toStateList
import java.util.concurrent.CancellationException

class DeleteSelected(private val viewModel: CartNewViewModel) {
    suspend fun run() {
        val checkedItems = viewModel.availableItemsState.value.filter { it.checked }
        var removedCount = 0
        try {
            // Removals run one at a time; the first failure skips the rest.
            checkedItems.forEach {
                viewModel.removeItemHandler.handleRequest(it)
                removedCount++
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Because removals are sequential, the first removedCount checked items are exactly
            // the removed ones: with three checked and the second failing, removedCount is 1 and
            // only the first is dropped.
            val removedItems = checkedItems.take(removedCount)
            viewModel.availableItemsState.value =
                viewModel.availableItemsState.value.filter { it !in removedItems }.toStateList()
            viewModel.updateHeaderState()
            return
        }

        viewModel.availableItemsState.value =
            viewModel.availableItemsState.value.filter { !it.checked }.toStateList()
        viewModel.updateHeaderState()
    }
}
