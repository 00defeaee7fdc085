/*
 * Maps CartSeenItem entries and sets the favorite flag on those whose productId matches id; every
 * other item passes through unchanged. For each match it launches an add-favorite or
 * remove-favorite call on the view model's scope.
 */
package app.cart.presentation

import app.cart.model.CartSeenItem
import kotlinx.coroutines.launch

private class DeliveryItemUpdater(
    private val id: Int,
    private val selected: Boolean,
    private val viewModel: CartNewViewModel
) : ((CartSeenItem) -> CartSeenItem) {
    override fun invoke(item: CartSeenItem): CartSeenItem {
        if (item.productId == id) {
            if (selected) {
                viewModel.scope.launch {
                    app.cart.presentation.AddToFavorite(viewModel, item).run()
                }
            } else {
                viewModel.scope.launch {
                    with(app.cart.presentation.RemoveFromFavoritesSecondAction(viewModel, item)) { invoke() }
                }
            }
            // The copy is returned at once, without waiting for the launched favorite call to run
            // or finish.
            return item.copy(favorite = selected)
        }
        return item
    }
}
