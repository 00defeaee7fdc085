/*
 * Picks the authorized or unauthorized favorites empty state from callback(), emits it on
 * favoritesChannel, then has the view model fetch viewed and popular products.
 */
package favorites

import app.emptystate.EmptyState

object HandleSetupEmptyScreenContinuation {
    suspend operator fun invoke(viewModel: FavoritesViewModel) {
        val screen = if (viewModel.callback()) {
            EmptyState.FAVORITES_AUTHORIZED
        } else {
            EmptyState.FAVORITES_NOT_AUTHORIZED
        }
        viewModel.favoritesChannel.emit(screen)
        viewModel.fetchViewedProducts()
        viewModel.fetchPopularProducts()
    }
}
