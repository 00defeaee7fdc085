/*
 * Maps CartItem entries and sets favorite on those whose productId matches id. Each match launches
 * its own AddToFavoriteCoroutine or RemoveFromFavoritesAction on the view model's scope, so
 * duplicate matches trigger duplicate calls.
 */
package app.cart.presentation

import app.cart.model.CartItem
import kotlinx.coroutines.launch

private class ItemStatusUpdater(
    private val id: Int,
    private val selected: Boolean,
    private val viewModel: CartNewViewModel
) : ((CartItem) -> CartItem) {
    override fun invoke(item: CartItem): CartItem {
        if (item.productId == id) {
            if (selected) {
                viewModel.scope.launch {
                    app.cart.presentation.AddToFavoriteCoroutine(viewModel, item).run()
                }
            } else {
                viewModel.scope.launch {
                    with(app.cart.presentation.RemoveFromFavoritesAction(viewModel, item)) { invoke() }
                }
            }

            // The copy is returned before the launched call has run.
            return item.copy(favorite = selected)
        }
        return item
    }
}
