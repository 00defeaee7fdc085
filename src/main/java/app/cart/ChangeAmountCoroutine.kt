/*
 * Sets a cart item's quantity through the view model's use case, tagged with the cart page type,
 * and logs any exception instead of rethrowing it.
 */
package app.cart

import app.cart.model2.CartItem
import logging.Logger
import com.telsatro.keanalytics.data_classes.PageType
import media.listener.LogUtils

class ChangeAmountCoroutine(
    private val viewModel: CartViewModel,
    private val item: CartItem,
    private val quantity: Int
) {
    
    
    suspend operator fun invoke() {
        try {
            viewModel.removeFromCartUseCase.setAmount(item, quantity, PageType.CART.name)
        } catch (ex: Exception) {
            LogUtils.error("Failed to add item to cart", ex, Logger)
        }
    }
}
