/*
 * Handles a quantity change for one cart item by launching ChangeAmountCoroutine in the view
 * model's scope with that item and the new amount.
 */
package app.cart

import app.cart.model2.CartItem
import viewmodel.launchInViewModelScope

class ItemQuantityChangeHandler(private val fragment: CartFragment, val item: CartItem) :
    (Int) -> Unit {
    override fun invoke(newItemsAmount: Int) {
        fragment.viewModel.launchInViewModelScope { ChangeAmountCoroutine(fragment.viewModel, item, newItemsAmount)() }
    }
}
