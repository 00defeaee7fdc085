package app.cart

import app.cart.model2.CartItem

class RemoveItemFromCartReference(private val viewModel: CartViewModel) : (CartItem) -> Unit {
    override fun invoke(it: CartItem) {
        // Returns at once. The removal runs in a coroutine started by launchInScope.
        viewModel.launchInScope { viewModel.removeItem(it) }
    }
}
