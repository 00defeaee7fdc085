/*
 * Each action is a plain value that CartNewViewModel.handle matches on. Data classes carry the
 * ids, items or flags that handling needs, and objects carry nothing.
 */
package app.cart.presentation

import android.content.Context
import app.cart.model.AvailabilityStatus
import app.cart.model.CartItem
import app.cart.model.CartSeenItem

/**
 * What the cart screen's composables send to its view model.
 */
sealed class CartNewAction {

    /**
     * The view model opens the seen product's page for this action and changes nothing in the
     * cart.
     */
    data class AddSeenItemToCart(val item: CartSeenItem, val context: Context) : CartNewAction()

    /**
     * Handled like OnSelectAll: every available line gets this checked flag, and the header is
     * recomputed.
     */
    data class CheckAllItems(val checked: Boolean) : CartNewAction()

    object DeleteSelectedItems : CartNewAction()

    object DeleteSoldOutItems : CartNewAction()

    /**
     * The id is looked up first among the available and sold-out lines, then among the seen items.
     * expanded is the favourite state to set.
     */
    data class ItemFavoriteChanged(
        val id: Int,
        val expanded: Boolean,
        val status: AvailabilityStatus
    ) : CartNewAction()

    data class ItemSelectionChanged(val productId: Int, val checked: Boolean) : CartNewAction()

    data class OnAddAmount(val productId: Int) : CartNewAction()

    data class OnItemDismiss(val item: CartItem) : CartNewAction()

    object OnRemoveAll : CartNewAction()

    data class OnSelectAll(val selected: Boolean) : CartNewAction()

    data class OnSubtractAmount(val productId: Int) : CartNewAction()

    object OnUndoDismiss : CartNewAction()

    data class OpenSeenItem(val item: CartSeenItem) : CartNewAction()

    data class ProductItemClick(val context: Context, val productId: Int) : CartNewAction()

    data class ToggleFavorite(val item: CartItem) : CartNewAction()
}
