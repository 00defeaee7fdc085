/*
 * Does the same work as ItemStatusUpdater: it sets favorite on items whose productId matches and
 * launches the matching add or remove call. The difference is that id, selected and viewModel are
 * readable properties here.
 */
package app.cart.presentation

import app.cart.model.CartItem
import kotlinx.coroutines.launch

private class ItemStatusUpdaterAlt(
     val id: Int, val selected: Boolean, val viewModel: CartNewViewModel) : ((CartItem) -> CartItem) {
    override fun invoke(item: CartItem): CartItem {
        if (item.productId == id){
            if (selected){
                viewModel.scope.launch {
                    app.cart.presentation.AddToFavoriteCoroutine(viewModel, item).run()
                }
            } else {
                viewModel.scope.launch {
                    with(app.cart.presentation.RemoveFromFavoritesAction(viewModel, item)) { invoke() }
                }
            }

            return item.copy(favorite = selected)
        }
        return item
    }
}
