/*
 * Turns each cart item arriving on the view model's itemsRequestChannel into an item-deleted
 * snackbar with an undo action. Undo launches UndoItemDeletionTask in the view model scope, and
 * the dismissal handler reports a REMOVE_FROM_CART analytics event for that item. Collecting
 * suspends the caller for as long as the flow keeps emitting, so it needs its own coroutine.
 */
package app.cart

import viewmodel.launchInViewModelScope
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.RemoveFromCartProperties
import kotlinx.coroutines.flow.collect
import uz.uzum.app.R

internal suspend fun CartFragment.collectCartItemDeletes() {
    // Prices are sent as integer hundredths, and Math.rint rounds halves to even. A price of 0.125
    // gives 12.5 and becomes 12, while 0.375 gives 37.5 and becomes 38. Quantity is always 1.
    viewModel.itemsRequestChannel.collect { cartItem ->
        showSnackbarWithUndo(
            resMessage = getString(R.string.item_deleted),
            onActionClick = {
                viewModel.launchInViewModelScope { UndoItemDeletionTask(viewModel, cartItem).run() }
            },
            onDismissed = {
                KEAnalytics.reportEvents(
                    listOf(
                        KEAnalytics.createEvent(
                            EventTypes.REMOVE_FROM_CART,
                            eventProperties = RemoveFromCartProperties(
                                pageType = PageType.CART.toString(),
                                productId = cartItem.id,
                                skuId = cartItem.skuId,
                                sellPrice = Math.rint(cartItem.purchasePrice * 100).toInt(),
                                fullPrice = Math.rint(cartItem.fullPrice * 100).toInt(),
                                quantity = 1
                            )
                        )
                    )
                )
            }
        )
    }
}
