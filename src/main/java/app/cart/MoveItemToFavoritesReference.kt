package app.cart

import viewmodel.launchInViewModelScope
import app.cart.model2.CartItem

class MoveItemToFavoritesReference(private val viewModel: CartViewModel) : (CartItem) -> Unit {
    override fun invoke(it: CartItem) {
        // Returns at once. The move runs in a coroutine started by launchInViewModelScope.
        viewModel.launchInViewModelScope { viewModel.moveToFavorites(it) }
    }
}
