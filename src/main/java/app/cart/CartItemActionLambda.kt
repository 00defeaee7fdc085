/*
 * Runs MoveToFavoritesJob for the captured cart item in the fragment's view model scope each time
 * it is invoked.
 */
package app.cart

import app.cart.model2.CartItem
import viewmodel.launchInViewModelScope

class CartItemActionLambda(
    private val fragment: CartFragment,
    private val cartItem: CartItem
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.launchInViewModelScope { MoveToFavoritesJob(viewModel, cartItem).run() }
    }
}
