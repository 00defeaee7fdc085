package app.cart

import util.collectSafely

class CartSetObserver(private val fragment: CartFragment) {
    suspend fun observe() {
        with(fragment) {
            viewModel.selectedIdsFlow.collectSafely { selectedIds ->
                adapter.selectedIds = selectedIds
                // The new selection is assigned before the refresh so that redrawn rows read it.
                adapter.refresh()
            }
        }
    }
}
