package app.cart

import app.cart.model2.CartItem

class MoveItemToFavoritesReference(private val viewModel: CartViewModel) : (CartItem) -> Unit {
    override fun invoke(it: CartItem) {
        // Returns at once. The move runs in a coroutine started by launchInScope.
        viewModel.launchInScope { viewModel.moveToFavorites(it) }
    }
}
