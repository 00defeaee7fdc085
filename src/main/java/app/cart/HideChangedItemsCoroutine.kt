package app.cart

class HideChangedItemsCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        // Only resets loadingState. This body never actually suspends.
        viewModel.loadingState.value = false
    }
}
