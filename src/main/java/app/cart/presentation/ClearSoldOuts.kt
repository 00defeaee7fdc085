/*
 * Removes every sold-out item: one removal request per item starts concurrently in the given
 * scope, all are awaited, and the sold-out list is cleared only if none failed.
 */
package app.cart.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.CancellationException

class ClearSoldOuts(
    private val viewModel: CartNewViewModel,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        try {
            viewModel.soldOutItemsState.value.map {
                scope.async {
                    viewModel.removeItemHandler.handleRequest(it)
                }
            }.awaitAll()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }

        viewModel.mutateList(viewModel.soldOutItemsState) {
            clear()
        }
    }
}
