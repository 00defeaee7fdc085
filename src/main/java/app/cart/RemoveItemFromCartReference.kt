package app.cart

import viewmodel.launchInViewModelScope
import app.cart.model2.CartItem

class RemoveItemFromCartReference(private val viewModel: CartViewModel) : (CartItem) -> Unit {
    override fun invoke(it: CartItem) {
        // Returns at once. The removal runs in a coroutine started by launchInViewModelScope.
        viewModel.launchInViewModelScope { viewModel.removeItem(it) }
    }
}
