package app.cart

import app.cart.model2.CartItem
import logging.Logger
import media.listener.LogUtils

/**
 * Removes [item] from the cart, drops it from the selected ids and emits it.
 */
class RemoveItemJob(
    private val viewModel: CartViewModel,
    private val item: CartItem,
) {
    /**
     * A failed removal is only logged, so the item is still deselected and emitted.
     */
    suspend fun run() {
        try {
            viewModel.updateQuantityUseCase.removeItem(item)
        } catch (e: Exception) {
            LogUtils.logError("Failed to remove item from cart", e, Logger.instance)
        }

        // Drop the item from the selected ids
        viewModel.selectedIdsFlow.let { it.value = it.value - item.skuId }
        viewModel.itemsRequestChannel.emit(item)
    }

}
