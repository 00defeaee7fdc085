/*
 * Recomputes back-button visibility into loadingState, logging wrapped exceptions instead of
 * propagating them.
 */
package favorites

import logging.Logger

object RefreshBackButtonVisibilityContinuation {
    suspend operator fun invoke(viewModel: FavoritesViewModel) {
        try {
            viewModel.loadingState.value = viewModel.backButtonVisibility()
        } catch (exception: Exception) {
            Logger.instance.e(Exception(exception))
        }
    }
}
