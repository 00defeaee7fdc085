/*
 * Adds one lazy-list item showing a select-all row, with its selected count and all-selected flag
 * computed from the checked flags of the state's available items.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.cart.presentation.CartNewAction
import app.cart.presentation.CartNewViewState
import app.cart.ui.ToggleSelectionAction

fun LazyListScope.BulkActionItems(
    state: CartNewViewState,
    onAction: (CartNewAction) -> Unit
) = item {
    val selectedCount = state.availableItems.filter { it.checked }.size
    // all returns true for an empty list, so a cart with no available items reads as fully
    // selected.
    val isAllSelected = state.availableItems.all { it.checked }
    SelectAllRow(
        selectedCount = selectedCount,
        isAllSelected = isAllSelected,
        onSelectAll = { onAction(ToggleSelectionAction) },
        onDeselectAll = { onAction(ToggleSelectionAction) },
    )
}
