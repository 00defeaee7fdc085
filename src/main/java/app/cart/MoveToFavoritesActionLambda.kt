/*
 * When invoked, launches RemoveItemJob for the captured cart item in the view model scope of the
 * given fragment.
 */
package app.cart

import app.cart.model2.CartItem
import viewmodel.launchInViewModelScope

class MoveToFavoritesActionLambda(
    private val fragment: CartFragment,
    private val cartItem: CartItem
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.launchInViewModelScope { RemoveItemJob(viewModel, cartItem).run() }
    }
}
