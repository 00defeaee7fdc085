/*
 * Waits four seconds, then removes the item and clears lastRemovedItem and selectedIndex;
 * cancelling during the wait skips all three.
 */
package app.cart.presentation

import app.cart.model.CartItem
import kotlinx.coroutines.delay

class DismissItem(private val viewModel: CartNewViewModel, private val item: CartItem) {
    suspend fun run() {
        delay(4000)
        viewModel.removeItemHandler.handleRequest(item)
        viewModel.lastRemovedItem = null
        viewModel.selectedIndex = -1
    }
}
