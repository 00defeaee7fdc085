package app.cart

import app.cart.model2.CartItem
import media.listener.LogUtils
import logging.Logger

// Adds a removed item back to the cart; on failure logs and reports an error message.
class UndoItemDeletionTask(
    private val viewModel: CartViewModel,
    private val removedItem: CartItem
) {
    suspend fun run() {
        try {
            viewModel.addToCartUseCase.addItem(removedItem, null)
        } catch (e: Exception) {
            LogUtils.error("Произошла ошибка при добавлении товара", e, Logger.DEFAULT)
            // setValue must run on the main thread. The message tells the UI that re-adding the
            // item failed.
            viewModel.popularOfferLiveData.setValue(
                viewModel.cartRepository.getString(
                    uz.uzum.app.R.string.an_error_occurred_while_adding_a_product
                )
            )
        }
    }
}
