/*
 * Hides unpaid orders by setting isUnpaidOrdersVisible to false. The body never suspends.
 */
package app.cart

class HideUnpaidOrdersCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        viewModel.isUnpaidOrdersVisible.value = false
    }
}
