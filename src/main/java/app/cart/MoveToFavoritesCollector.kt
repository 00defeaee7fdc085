/*
 * Shows a moved-to-favorites snackbar for each cart item on promoRequestChannel. Undo launches
 * UndoMoveItemToFavoriteAction in the view model scope, and dismissal does nothing, so no
 * analytics event is sent.
 */
package app.cart

import viewmodel.launchInViewModelScope
import kotlinx.coroutines.flow.collect
import uz.uzum.app.R

internal suspend fun CartFragment.collectMoveToFavorites() {
    viewModel.promoRequestChannel.collect { cartItem ->
        showSnackbarWithUndo(
            resMessage = getString(R.string.item_moved_to_favorites),
            onActionClick = {
                viewModel.launchInViewModelScope { UndoMoveItemToFavoriteAction(viewModel, cartItem).run() }
            },
            onDismissed = {}
        )
    }
}
