package app.cart.presentation

import app.ui.indicator.toStateList
import java.util.concurrent.CancellationException

class DeleteSelected(private val viewModel: CartNewViewModel) {
    suspend fun run() {
        try {
            // Removals run one at a time; the first failure skips the rest and the state update.
            viewModel.availableItemsState.value.forEach {
                if (it.checked) viewModel.removeItemHandler.handleRequest(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }

        viewModel.availableItemsState.value =
            viewModel.availableItemsState.value.filter { !it.checked }.toStateList()
        viewModel.updateHeaderState()
    }
}
