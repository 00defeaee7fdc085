package app.cart.ui

import androidx.compose.runtime.Composable
import app.cart.model.CartItem

private class FreeDeliveryBlockLambda(
    private val item: CartItem,
    private val onIncrease: () -> Unit,
    private val onDecrease: () -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes the captured item and both callbacks to cartItemContent unchanged.
        cartItemContent(item, onIncrease, onDecrease)
    }
}
