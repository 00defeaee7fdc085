/*
 * Pushes each emitted set of selected ids into the cart adapter and redraws the whole list.
 */
package app.cart

import util.collectFlow

class CartSetObserver(private val fragment: CartFragment) {
    suspend fun observe() {
        with(fragment) {
            viewModel.selectedIdsFlow.collectFlow { selectedIds ->
                adapter.selectedIds = selectedIds
                adapter.notifyDataSetChanged()
            }
        }
    }
}
