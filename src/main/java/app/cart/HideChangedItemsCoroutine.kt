package app.cart

class HideChangedItemsCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        // Only hides the changed items. This body never actually suspends.
        viewModel.isChangedItemsVisible.value = false
    }
}
