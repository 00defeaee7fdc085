package app.cart

import app.cart.model2.CartItem
import logging.Logger
import media.listener.LogUtils
import kotlin.coroutines.cancellation.CancellationException

class AddToCartAction(
    private val viewModel: CartViewModel,
    private val cartItem: CartItem
) {
    suspend operator fun invoke() {
        // Failures other than cancellation are logged and swallowed, so callers never get an exception from adding.
        try {
            viewModel.addToCartUseCase.addItem(cartItem, null)
        } catch (e : CancellationException) {
            throw e
        } catch (e : Exception){
            LogUtils.logError(
                "Failed to add item to cart",
                e,
                Logger.default
            )
        }
    }
}
