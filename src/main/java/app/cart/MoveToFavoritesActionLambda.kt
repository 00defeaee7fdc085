package app.cart

import app.cart.model2.CartItem
import app.coroutines.launchJob

class MoveToFavoritesActionLambda(
    private val fragment: CartFragment,
    private val cartItem: CartItem
) : Function0<Unit> {
    /**
     * Launches the item-removal job for the item held here.
     */
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.launchJob(RemoveItemJob(viewModel, cartItem))
    }
}
